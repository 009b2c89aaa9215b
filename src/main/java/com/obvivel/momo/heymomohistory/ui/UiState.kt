package com.obvivel.momo.heymomohistory.ui

import com.parse.ParseObject

/** What the Hey Momo history screen shows. */
sealed class UiState {
    data object Loading : UiState()
    data object Empty : UiState()
    data class Success(val items: List<ParseObject>) : UiState()
    data class UiError(val message: String) : UiState()
}
