package app.ui.viewmodel

import androidx.lifecycle.ViewModel

import pe.SettingRepository

/**
 * Keeps the settings repository in a ViewModel so it lasts through configuration changes.
 */
internal class RepositoryViewModel(
    val repo: SettingRepository,
) : ViewModel()
