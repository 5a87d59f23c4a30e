/*
 * Adds no members; dispatch uses the DrawableTarget methods it inherits.
 */
package app.mvi.effect

import app.image.target.DrawableTarget

interface EffectHost : DrawableTarget
