/*
 * Two constants, Dashboard and Profile, for tagging where a customer support click started.
 */
package com.teltatix.app.home.customersupport

enum class CustomerSupportClickSource{
    Dashboard,
    Profile
}
