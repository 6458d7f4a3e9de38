package com.briterio.base.model.model

import co.novemberfive.android.orm.annotation.Column
import co.novemberfive.android.orm.annotation.PrimaryKey
import co.novemberfive.android.orm.base.BaseEntity
import com.google.gson.annotations.SerializedName

/** A playlist of [tracks], or with streamingService "stream" a live stream at [url]. */
class MusicPlaylist : BaseEntity {
    @PrimaryKey @Column @JvmField var id: Int = 0
    @Column @JvmField var title: String? = null
    @Column @JvmField var subtitle: String? = null
    @Column @JvmField var image: Image? = null
    @Column @JvmField var url: String? = null
    @SerializedName("streaming_service") @Column @JvmField var streamingService: String? = null
    @Column @JvmField var tracks: List<MusicTrack>? = null

    /** Names this playlist as the source of the player's queue. */
    val generatedDataId get() = "playlist_$id"

    override fun getId() = id.toString()
}
