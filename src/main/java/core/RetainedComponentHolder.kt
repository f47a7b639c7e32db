package core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import app.di.ModuleComponent

/** Keeps an activity's retained component across configuration changes. */
class RetainedComponentHolder(val component: ModuleComponent, val extras: CreationExtras) : ViewModel()
