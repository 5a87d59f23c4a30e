/*
 * Renders the KYC requirements page as a vertical stack: a title bar, an intro line, a scrollable
 * list of requirement rows, an italic footnote and a confirm button. KycRequirementsScreen
 * resolves each requirement text from string resources into a RequirementItem. It hands each item
 * to RequirementRow, which prints an optional ordinal and bolds one character range of the text.
 * The two composables share no state, and everything reaches RequirementRow through its
 * parameters.
 */
package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.TitleTextColor
import com.teltatix.app.R
import com.teltatix.app.home.customersupport.EmptyCallback
import com.teltatix.app.kyc.presentation.components.common.AwanPrimaryBottomSheetButton
import ui.components.TitleBar

/**
 * KYC 申请条款界面，返回与按钮共用同一回调
 */
@Composable
fun KycRequirementsScreen(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = EmptyCallback
) {
    // Typography is read from the theme once and reused for the intro line and the footnote.
    val typography = MaterialTheme.typography
    // The caller's modifier sizes the whole page, while the list inside takes the leftover height
    // through its weight.
    Column(modifier = modifier) {
        // 顶部标题栏

        TitleBar(
            title = stringResource(R.string.kyc_terms_and_conditions),
            modifier = Modifier.fillMaxWidth(),
            onBackClick = onClick
        )

        // Content
        Text(
            text = stringResource(R.string.kyc_here_are_the_requirements),
            modifier = Modifier.padding(12.dp),
            fontSize = 14.sp,
            style = typography.titleSmall,
            color = TitleTextColor
        )

        // The list is rebuilt from stringResource on each recomposition, so a locale change
        // re-resolves every text. The first eight items carry ordinals 1 to 8. The last four pass
        // no number and rely on RequirementItem's default for it. Only two items set a highlight
        // range.
        val requirementItems = listOf(
            RequirementItem(1, stringResource(R.string.kyc_indonesian_citizens)),
            RequirementItem(2, stringResource(R.string.kyc_age_years)),
            RequirementItem(3, stringResource(R.string.kyc_ktp)),
            RequirementItem(4, stringResource(R.string.kyc_npwp_info)),
            RequirementItem(5, stringResource(R.string.kyc_fmcg_and_groceries_business_type)),
            RequirementItem(
                6,
                stringResource(R.string.kyc_privately_owned_physical_shop_with_min_six_months)
            ),
            RequirementItem(
                7,
                stringResource(R.string.kyc_shopping_receipt_history_for_the_last_two_months)
            ),
            RequirementItem(
                8,
                stringResource(R.string.kyc_photo_documents_info),
            ),
            RequirementItem(
                text = stringResource(R.string.kyc_business_certificate_sku),
                highlightStart = 29,
                highlightEnd = 33
            ),
            RequirementItem(
                text = stringResource(R.string.kyc_business_place_permit_situ),
                highlightStart = 31,
                highlightEnd = 35
            ),
            RequirementItem(
                text = stringResource(R.string.kyc_certificate_of_business_domicile_skdu_from),
            ),
            RequirementItem(
                text = stringResource(R.string.kyc_local_rw_kelurahan_district),
            )
        )

        // 申请条款项列表
        LazyColumn(modifier = Modifier.weight(1f)) {
            // Each item becomes one RequirementRow with 4 dp padding. Rows are composed lazily as
            // they scroll into view, and items are identified by position because no key is given.
            items(requirementItems) { item ->
                RequirementRow(
                    item = item,
                    modifier = Modifier.padding(4.dp)
                )
            }
        }

        // 底部提示文字
        Text(
            text = stringResource(R.string.kyc_select_one),
            modifier = Modifier.padding(start = 12.dp, top = 8.dp),
            fontSize = 10.sp,
            fontStyle = FontStyle.Italic,
            style = typography.bodyMedium,
        )

        // Button
        AwanPrimaryBottomSheetButton(
            text = stringResource(R.string.kyc_i_understand),
            onClick = { onClick() }
        )
    }
}

/**
 * 申请条款项组件
 */
@Composable
fun RequirementRow(
    modifier: Modifier = Modifier,
    item: RequirementItem = RequirementItem(number = 0, text = "", highlightStart = 0, highlightEnd = 0)
) {
    // Typography is taken from the theme here as well, so the rows follow the same bodyMedium
    // style as the footnote.
    val typography = MaterialTheme.typography
    Row(
        modifier = modifier
    ) {
        // 序号
        val number = if (item.number != 0) "${item.number}. " else "    "
        // The ordinal sits in its own Text to the left of the content. For number 3 it reads "3.
        // ", and for number 0 it is four spaces, so those rows are indented instead of labelled.
        Text(
            text = number,
            fontSize = 12.sp,
            style = typography.bodyMedium,
            color = TitleTextColor
        )

        // 内容（部分文字加粗）
        val annotatedString = buildAnnotatedString {
            append(item.text)
            // Start is inclusive and end is exclusive. With highlightStart 29 and highlightEnd 33,
            // the four characters at indices 29 to 32 of the resolved string turn bold. Equal
            // values, as in the default item, bold nothing. The offsets count characters of
            // whatever text the resource resolves to, so they must be rechecked whenever that
            // string or a translation of it changes.
            addStyle(
                style = SpanStyle(fontWeight = FontWeight.Bold),
                start = item.highlightStart,
                end = item.highlightEnd
            )
        }

        // The text is passed as an AnnotatedString, so the bold span is kept while fontSize and
        // style apply to the whole line.
        Text(
            text = annotatedString,
            fontSize = 12.sp,
            style = typography.bodyMedium
        )
    }
}
