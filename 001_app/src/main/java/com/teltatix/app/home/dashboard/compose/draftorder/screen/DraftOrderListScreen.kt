package com.teltatix.app.home.dashboard.compose.draftorder.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.orderdraft.ui.SwipeableUI
import com.teltatix.app.R

/**
 * The merchant's draft orders, loaded once when the screen opens; each row opens its cart on tap
 * and slides open to delete it.
 */
@Composable
fun DraftOrderListScreen(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit,
    model: DraftOrderViewModel = hiltViewModel()
) {
    val state by model.uiState.collectAsState()
    LaunchedEffect(Unit) { model.getDraftOrders() }
    Column(modifier) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBackClick) {
                Icon(painterResource(R.drawable.ic_white_arrow_left), contentDescription = null)
            }
            Text(stringResource(R.string.draft_order))
        }
        LazyColumn {
            items(state.data.orEmpty()) { draft ->
                SwipeableUI(draft.orderId, draft.supplierId.orEmpty(), draft.supplierName.orEmpty(), model)
            }
        }
    }
}
