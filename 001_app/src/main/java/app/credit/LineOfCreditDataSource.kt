package app.credit

import app.ui.util.AppHelpers

/**
 * The line-of-credit repository as its view models see it: the mapper that turns stored entities
 * into UI state.
 */
interface LineOfCreditDataSource {
    val mapper: AppHelpers
}
