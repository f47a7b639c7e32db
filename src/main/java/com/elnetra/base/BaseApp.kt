package com.elnetra.base

import android.app.Application

class BaseApp : Application()
