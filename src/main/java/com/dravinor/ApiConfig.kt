package com.dravinor

/**
 * The app's identity payload under this front end's name; the program's is SampleId.
 */
typealias ApiConfig = com.example.anime.common.SampleId
