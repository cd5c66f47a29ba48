// Stand-in for Blaze3d's VertexConsumer: where vertices would go.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
}
