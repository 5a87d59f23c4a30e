/*
 * Lets a content rewrite a shape path. ShapePathContent gathers these as the shape animation's
 * path modifiers.
 */
package app.vector.content;

import model.ShapePath;

public interface ShapeModifier extends Content {
    ShapePath modifyPath(ShapePath shapePath);
}
