/*
 * Gives whoever obtains this ViewModel access to a SettingRepository.
 */
package app.ui.viewmodel

import androidx.lifecycle.ViewModel

import settings.SettingRepository

class RepositoryViewModel(
    val repository: SettingRepository,
) : ViewModel()
