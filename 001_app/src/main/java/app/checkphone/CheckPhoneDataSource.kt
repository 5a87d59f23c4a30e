package app.checkphone

import com.teltatix.app.auth.data.checkphone.api.CheckPhoneServices

/**
 * Class [CheckPhoneDataSource] is a Data Source
 * backed by [CheckPhoneServices]
 */
class CheckPhoneDataSource(val services: CheckPhoneServices)
