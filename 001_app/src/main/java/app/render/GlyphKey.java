/*
 * Key object that bundles shape items with a separator character, a weight, a name and a title.
 * Its hash uses only the separator, title and name, leaving items and weight out.
 */
package app.render;

import java.util.ArrayList;
import java.util.List;

import hashing.HashUtil;

import shapes.ShapeItem;

public final class GlyphKey {

    public final List<ShapeItem> items;
    public final char separator;
    public final double weight;
    public final String name;
    public final String title;

    public GlyphKey(ArrayList items, char separator, double weight, String name, String title) {
        this.items = items;
        this.separator = separator;
        this.weight = weight;
        this.name = name;
        this.title = title;
    }

    public final int hashCode() {
        return hash(this.separator, this.title, this.name);
    }

    public static int hash(char separator, String title, String name) {
        // The separator contributes its char code times 31, so '-' gives 45*31=1395, which is
        // combined with the title before the name's hash is added.
        return name.hashCode() + (HashUtil.combine(title, ((separator + 0) * 31), 31));
    }
}
