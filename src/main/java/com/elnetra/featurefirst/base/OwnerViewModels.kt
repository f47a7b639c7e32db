package com.elnetra.featurefirst.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras

/** A view model taken from the owners that [lookup] gives for the kinds named store, extras and factory. */
inline fun <reified VM : ViewModel> ownerViewModel(store: Int, extras: Int, factory: Int, noinline lookup: (Int) -> Any?) =
    ViewModelLazy(
        VM::class,
        { lookup(store) as ViewModelStore },
        { lookup(factory) as ViewModelProvider.Factory },
        { lookup(extras) as CreationExtras },
    )
