package service

import serviceapi.ServiceApi

/**
 * The service calls of the back-end, through [ServiceApi].
 */
class ServiceRepository(val serviceApi: ServiceApi)
