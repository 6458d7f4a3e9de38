package com.briterio.interests.api

/** The interests part of the festival API; the sync reads the list through the content service. */
interface InterestsService
