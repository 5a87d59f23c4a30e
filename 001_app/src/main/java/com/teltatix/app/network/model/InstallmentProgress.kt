package com.teltatix.app.network.model

/**
 * One entry of a loan's repayment schedule; nothing reads its fields yet.
 */
class InstallmentProgress
