/*
 * Marker interface that adds no members beyond those inherited from BaseView.
 */
package app.callback3

import app.di20.BaseView

interface ApiCallback : BaseView {

}
