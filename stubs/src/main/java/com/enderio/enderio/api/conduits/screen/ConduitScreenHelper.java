// Stand-in for Ender IO's conduit screen: keeps the widgets added, for the host to use.
package com.enderio.enderio.api.conduits.screen;

import com.enderio.enderio.api.io.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.item.*;

public class ConduitScreenHelper {
    private final List<Widget<?>> widgets = new ArrayList<>();

    public List<Widget<?>> widgets() {
        return widgets;
    }

    public void addToggle(int x, int y, Component title, Supplier<Boolean> getter, Consumer<Boolean> setter) {
        widgets.add(new Widget<>(getter, setter));
    }

    public void addColorPicker(int x, int y, Component title, Supplier<DyeColor> getter, Consumer<DyeColor> setter) {
        widgets.add(new Widget<>(getter, setter));
    }

    public void addRedstoneControlPicker(int x, int y, Component title, Supplier<RedstoneControl> getter, Consumer<RedstoneControl> setter) {
        widgets.add(new Widget<>(getter, setter));
    }

    public record Widget<V>(Supplier<V> getter, Consumer<V> setter) {
        /** What a click or a pick does: hands the value to the widget. */
        @SuppressWarnings("unchecked")
        public void use(Object value) {
            setter.accept((V) value);
        }
    }
}
