/*
 * Gives ViewPresenter its view contract, adding no members beyond BaseView.
 */
package app.mvp

import app.di20.BaseView

interface PresenterView: BaseView {

}
