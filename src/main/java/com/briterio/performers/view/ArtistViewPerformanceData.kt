package com.briterio.performers.view

import com.briterio.performers.model.database.entity.Performance

/** A performance as a row of the artist lists. */
class ArtistViewPerformanceData(val performance: Performance)
