/*
 * Lists the barcode formats a loyalty code can take. from matches a stored name exactly and
 * case-sensitively, and returns qr when no name matches.
 */
package com.briterio.loyalty.model.entity

enum class LoyaltyCodeType
{
    qr, aztec, code39, code93, code128, ean8, ean13, CUSTOM;

    companion object
    {
        fun from(value: String?): LoyaltyCodeType
        {
            for(type in values())
                if(type.name == value) return type
            return qr
        }
    }
}
