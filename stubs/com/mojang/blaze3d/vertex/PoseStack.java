// Stand-in for Blaze3d's PoseStack: the transform stack passed to draw calls (the stand-in draws nothing, so it holds nothing).
package com.mojang.blaze3d.vertex;

public class PoseStack {
}
