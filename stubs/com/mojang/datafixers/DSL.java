// Stand-in for DataFixerUpper's DSL: the data type of a block entity, here only "remainder".
package com.mojang.datafixers;

import com.mojang.datafixers.types.Type;

public interface DSL {
    static Type<?> remainderType() { return new Type<>("remainder"); }
}
