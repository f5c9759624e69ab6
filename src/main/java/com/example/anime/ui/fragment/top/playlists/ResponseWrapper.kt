package com.example.anime.ui.fragment.top.playlists

import com.google.android.api3.c

class ResponseWrapper(res: c) : c(res)
