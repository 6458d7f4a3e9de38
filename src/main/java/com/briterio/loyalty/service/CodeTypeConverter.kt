package com.briterio.loyalty.service

import com.briterio.loyalty.model.entity.LoyaltyCodeType
import com.google.zxing.BarcodeFormat

object CodeTypeConverter {

    /** The zxing format that draws a code of [type]; a CUSTOM code is drawn as a QR code. */
    fun makeBarcodeFormat(type: LoyaltyCodeType): BarcodeFormat = when (type) {
        LoyaltyCodeType.qr, LoyaltyCodeType.CUSTOM -> BarcodeFormat.QR_CODE
        LoyaltyCodeType.aztec -> BarcodeFormat.AZTEC
        LoyaltyCodeType.code39 -> BarcodeFormat.CODE_39
        LoyaltyCodeType.code93 -> BarcodeFormat.CODE_93
        LoyaltyCodeType.code128 -> BarcodeFormat.CODE_128
        LoyaltyCodeType.ean8 -> BarcodeFormat.EAN_8
        LoyaltyCodeType.ean13 -> BarcodeFormat.EAN_13
    }
}
