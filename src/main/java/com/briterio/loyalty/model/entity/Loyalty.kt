/*
 * Holds one loyalty record both as a stored database row and as parsed JSON. The column
 * annotations map each field to the table, and hide_code maps that JSON key onto codeHidden. The
 * code type is stored as a raw string, and codeType gives a typed view over it.
 */
package com.briterio.loyalty.model.entity

import co.novemberfive.android.orm.annotation.Column
import co.novemberfive.android.orm.annotation.Entity
import co.novemberfive.android.orm.annotation.PrimaryKey
import co.novemberfive.android.orm.base.BaseEntity

import com.briterio.loyalty.model.repository.LoyaltyRepository
import com.google.gson.annotations.SerializedName

/**
 * Rows of this entity are read and written through LoyaltyRepository.
 */
@Entity(repositoryClass = LoyaltyRepository::class)
class Loyalty : BaseEntity
{
    @PrimaryKey
    @Column
    @JvmField
    var id: String? = null

    @Column
    @JvmField
    var title: String? = null

    @Column
    @JvmField
    var description: String? = null

    @Column
    @JvmField
    var subtitle: String? = null

    @Column
    @JvmField
    var identifier: String? = null

    @SerializedName("hide_code")
    @Column
    @JvmField
    var codeHidden: Boolean? = null

    @Column
    @JvmField
    var code: String? = null

    @Column
    @JvmField
    var code_type: String? = null

    // An unknown stored string falls back to qr, as LoyaltyCodeType.from does.
    var codeType: LoyaltyCodeType?
        get() = code_type?.let { LoyaltyCodeType.from(it) }
        set(value) { code_type = value?.name }

    @Column
    @JvmField
    var content: String? = null

    // Unlike the other fields, this one has no @JvmField, is non-null and starts as an empty
    // string.
    @Column
    var updated_at: String = ""

    // Supplies the entity key as a string built from id.
    override fun getId() = id.toString()
}
