// Stand-in for DataFixerUpper's Type: a named data type.
package com.mojang.datafixers.types;

public record Type<A>(String name) {
}
