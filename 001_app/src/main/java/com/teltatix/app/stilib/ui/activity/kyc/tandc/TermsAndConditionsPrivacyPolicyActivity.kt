/*
 * Shows one long legal text chosen by the TEMPO_CLOUD_SUBMISSION extra. For "TERMS_AND_CONDITIONS"
 * or "PRIVACY_AND_POLICY" it sets the action bar title, builds a SpannableStringBuilder that
 * alternates bold headings with plain bodies read from string resources, and places an immutable
 * copy into the tvTermsAndConditions TextView. Both branches use the same append-and-span idiom
 * and the same view. Any other extra value, or none, matches no branch, so neither title nor text
 * is set here.
 */
package com.teltatix.app.stilib.ui.activity.kyc.tandc

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import android.widget.TextView
import com.teltatix.app.R
import dagger.hilt.android.AndroidEntryPoint
import kyc.tandc.hilt.HiltTermsActivity

@AndroidEntryPoint
class TermsAndConditionsPrivacyPolicyActivity: HiltTermsActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_t_and_c_p_and_p)
        showUpNavigation()

        // getStringExtra returns null when the extra is absent; the when has no else, so null or
        // an unknown string leaves the screen showing only what the layout and base class provide.
        val intentTempoCloudSubmission = intent.getStringExtra("TEMPO_CLOUD_SUBMISSION")
        // Section headings are bold, their descriptions are appended as plain text
        when (intentTempoCloudSubmission) {
            "TERMS_AND_CONDITIONS" -> {
                setActionBarTitle(resources.getString(R.string.terms_conditions))
                // Starts empty, so the first heading's span begins at index 0.
                val stringBuilderTnC: SpannableStringBuilder = SpannableStringBuilder()
                // Arguments are evaluated left to right, so the start is the length before the
                // heading is appended. The end is the length after append returns the same
                // builder, so the bold span covers exactly the heading. For example, at length 0
                // with a 20-character heading the span is [0, 20). Splitting this into a separate
                // append and then reading length for both bounds would give an empty span.
                stringBuilderTnC.setSpan(StyleSpan(Typeface.BOLD),stringBuilderTnC.length, stringBuilderTnC.append(this.getText(R.string.read_terms_conditions).toString())
                        .length,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                // The two opening paragraphs are appended with no heading and no span, so they run
                // straight on from the first bold heading as plain text.
                stringBuilderTnC.append(resources.getString(R.string.terms_conditions_paragraph_one))
                stringBuilderTnC.append(resources.getString(R.string.terms_conditions_paragraph_two))
                // SPAN_INCLUSIVE_EXCLUSIVE makes the end exclusive, so the plain description
                // appended next at the span's end does not inherit the bold style; text inserted
                // at the start point would be bolded.
                stringBuilderTnC.setSpan(StyleSpan(Typeface.BOLD), stringBuilderTnC.length, stringBuilderTnC.append(this.getText(R.string.terms_conditions_defenisi).toString()).length,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                // Nothing is appended between heading and description, so any spacing or line
                // breaks between them must come from the string resources themselves.
                stringBuilderTnC.append(this.getText(R.string.terms_conditions_defenisi_description).toString())
                stringBuilderTnC.setSpan(StyleSpan(Typeface.BOLD), stringBuilderTnC.length, stringBuilderTnC.append(this.getText(R.string.terms_conditions_umum).toString()).length,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                stringBuilderTnC.append(this.getText(R.string.terms_conditions_umum_description).toString())
                stringBuilderTnC.setSpan(StyleSpan(Typeface.BOLD), stringBuilderTnC.length,stringBuilderTnC.append(this.getText(R.string.terms_conditions_pernyataan_anda).toString()).length,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                stringBuilderTnC.append(this.getText(R.string.terms_conditions_pernyataan_anda_description).toString())
                stringBuilderTnC.setSpan(StyleSpan(Typeface.BOLD), stringBuilderTnC.length,stringBuilderTnC.append(this.getText(R.string.terms_conditions_akses_layanan_kami).toString()).length,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                stringBuilderTnC.append(this.getText(R.string.terms_conditions_akses_layanan_kami_description).toString())
                // Each heading/description pair follows the same pattern. With the builder at,
                // say, length 1500 and a 30-character heading, the span is [1500, 1530) and the
                // description starts at index 1530.
                stringBuilderTnC.setSpan(StyleSpan(Typeface.BOLD), stringBuilderTnC.length,stringBuilderTnC.append(this.getText(R.string.terms_conditions_ketentuan_umum_pinjaman).toString()).length,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                stringBuilderTnC.append(this.getText(R.string.terms_conditions_ketentuan_umum_pinjaman_description).toString())
                stringBuilderTnC.setSpan(StyleSpan(Typeface.BOLD), stringBuilderTnC.length,stringBuilderTnC.append(this.getText(R.string.terms_conditions_ketentuan_limit_pinjaman_untuk_produk_tertentu).toString()).length,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                stringBuilderTnC.append(this.getText(R.string.terms_conditions_ketentuan_limit_pinjaman_untuk_produk_tertentu_description).toString())
                // getText can return a styled CharSequence; calling toString() first keeps only
                // the characters, so the bold span added here is the only styling in the result.
                stringBuilderTnC.setSpan(StyleSpan(Typeface.BOLD), stringBuilderTnC.length,stringBuilderTnC.append(this.getText(R.string.terms_conditions_ketentuan_promosi).toString()).length,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                stringBuilderTnC.append(this.getText(R.string.terms_conditions_ketentuan_promosi_decription).toString())
                stringBuilderTnC.setSpan(StyleSpan(Typeface.BOLD), stringBuilderTnC.length,stringBuilderTnC.append(this.getText(R.string.terms_conditions_syarat_syarat_penggunaan_konten_dan_perilaku_saat_online).toString()).length,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                stringBuilderTnC.append(this.getText(R.string.terms_conditions_syarat_syarat_penggunaan_konten_dan_perilaku_saat_online_description).toString())
                stringBuilderTnC.setSpan(StyleSpan(Typeface.BOLD), stringBuilderTnC.length,stringBuilderTnC.append(this.getText(R.string.terms_conditions_standar_konten).toString()).length,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                stringBuilderTnC.append(this.getText(R.string.terms_conditions_standar_konten_description).toString())
                // The order of these pairs is the on-screen order of the sections; moving a
                // heading line without its description line would attach bodies to the wrong
                // headings.
                stringBuilderTnC.setSpan(StyleSpan(Typeface.BOLD), stringBuilderTnC.length,stringBuilderTnC.append(this.getText(R.string.terms_conditions_hak_atas_kekayaan_intelektual).toString()).length,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                stringBuilderTnC.append(this.getText(R.string.terms_conditions_hak_atas_kekayaan_intelektual_description).toString())
                stringBuilderTnC.setSpan(StyleSpan(Typeface.BOLD), stringBuilderTnC.length,stringBuilderTnC.append(this.getText(R.string.terms_conditions_layanan_interaktif).toString()).length,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                stringBuilderTnC.append(this.getText(R.string.terms_conditions_layanan_interaktif_description).toString())
                stringBuilderTnC.setSpan(StyleSpan(Typeface.BOLD), stringBuilderTnC.length,stringBuilderTnC.append(this.getText(R.string.terms_conditions_kerjasama_dengan_rekanan).toString()).length,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                stringBuilderTnC.append(this.getText(R.string.terms_conditions_kerjasama_dengan_rekanan_description).toString())
                stringBuilderTnC.setSpan(StyleSpan(Typeface.BOLD), stringBuilderTnC.length,stringBuilderTnC.append(this.getText(R.string.terms_conditions_situs_yang_terhubung_melalui_tautan).toString()).length,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                stringBuilderTnC.append(this.getText(R.string.terms_conditions_situs_yang_terhubung_melalui_tautan_description).toString())
                stringBuilderTnC.setSpan(StyleSpan(Typeface.BOLD), stringBuilderTnC.length,stringBuilderTnC.append(this.getText(R.string.terms_conditions_pernyataan_penolakan_tanggung_jawab_disclaimer).toString()).length,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                stringBuilderTnC.append(this.getText(R.string.terms_conditions_pernyataan_penolakan_tanggung_jawab_disclaimer_description).toString())
                // Each StyleSpan is a new instance. Reusing one object across setSpan calls would
                // move it rather than add a second span, since a span object can be attached only
                // once per Spannable.
                stringBuilderTnC.setSpan(StyleSpan(Typeface.BOLD), stringBuilderTnC.length,stringBuilderTnC.append(this.getText(R.string.terms_conditions_pembatasan_tanggung_jawab_kami).toString()).length,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                stringBuilderTnC.append(this.getText(R.string.terms_conditions_pembatasan_tanggung_jawab_kami_description).toString())
                stringBuilderTnC.setSpan(StyleSpan(Typeface.BOLD), stringBuilderTnC.length,stringBuilderTnC.append(this.getText(R.string.terms_conditions_penggunaan_data_and_privasi).toString()).length,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                stringBuilderTnC.append(this.getText(R.string.terms_conditions_penggunaan_data_and_privasi_description).toString())
                stringBuilderTnC.setSpan(StyleSpan(Typeface.BOLD), stringBuilderTnC.length,stringBuilderTnC.append(this.getText(R.string.terms_conditions_pengakhiran).toString()).length,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                stringBuilderTnC.append(this.getText(R.string.terms_conditions_pengakhiran_description).toString())
                stringBuilderTnC.setSpan(StyleSpan(Typeface.BOLD), stringBuilderTnC.length,stringBuilderTnC.append(this.getText(R.string.terms_conditions_penggunaan_ganti_rugi).toString()).length,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                stringBuilderTnC.append(this.getText(R.string.terms_conditions_penggunaan_ganti_rugi_description).toString())
                stringBuilderTnC.setSpan(StyleSpan(Typeface.BOLD), stringBuilderTnC.length,stringBuilderTnC.append(this.getText(R.string.terms_conditions_penggunaan_keterpisahan).toString()).length,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                stringBuilderTnC.append(this.getText(R.string.terms_conditions_penggunaan_keterpisahan_description).toString())
                // Each heading and body has its own resource id, so changing section wording means
                // editing the string resources, not this code.
                stringBuilderTnC.setSpan(StyleSpan(Typeface.BOLD), stringBuilderTnC.length,stringBuilderTnC.append(this.getText(R.string.terms_conditions_Hubungan_dengan_para_pihak).toString()).length,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                stringBuilderTnC.append(this.getText(R.string.terms_conditions_Hubungan_dengan_para_pihak_description).toString())
                stringBuilderTnC.setSpan(StyleSpan(Typeface.BOLD), stringBuilderTnC.length,stringBuilderTnC.append(this.getText(R.string.terms_conditions_pengesampingan).toString()).length,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                stringBuilderTnC.append(this.getText(R.string.terms_conditions_pengesampingan_description).toString())
                stringBuilderTnC.setSpan(StyleSpan(Typeface.BOLD), stringBuilderTnC.length,stringBuilderTnC.append(this.getText(R.string.terms_conditions_keadaan_memaksa).toString()).length,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                stringBuilderTnC.append(this.getText(R.string.terms_conditions_keadaan_memaksa_description).toString())
                // A heading that resolves to an empty string gives a zero-length span at the
                // current length, which shows nothing bold while the description still follows.
                stringBuilderTnC.setSpan(StyleSpan(Typeface.BOLD), stringBuilderTnC.length,stringBuilderTnC.append(this.getText(R.string.terms_conditions_dokumen_lain_yang_berlaku).toString()).length,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                stringBuilderTnC.append(this.getText(R.string.terms_conditions_dokumen_lain_yang_berlaku_description).toString())
                stringBuilderTnC.setSpan(StyleSpan(Typeface.BOLD), stringBuilderTnC.length,stringBuilderTnC.append(this.getText(R.string.terms_conditions_hukum_yang_berlaku_and_yurisdiksi).toString()).length,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                stringBuilderTnC.append(this.getText(R.string.terms_conditions_hukum_yang_berlaku_and_yurisdiksi_description).toString())
                // The last heading is bolded like the rest; only its description is read with
                // resources.getString, which yields the same plain text as
                // getText(...).toString().
                stringBuilderTnC.setSpan(StyleSpan(Typeface.BOLD), stringBuilderTnC.length,stringBuilderTnC.append(this.getText(R.string.terms_conditions_hubungi_kami).toString()).length,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                stringBuilderTnC.append(resources.getString(R.string.terms_conditions_hubungi_kami_description))
                // SpannedString copies the text and spans into an immutable snapshot, so later
                // edits to the builder would not reach the TextView.
                findViewById<TextView>(R.id.tvTermsAndConditions).text = SpannedString(stringBuilderTnC)
            }
            "PRIVACY_AND_POLICY" -> {
                // The same privacy_policy string serves as both the action bar title and, below,
                // the first bold heading.
                setActionBarTitle(resources.getString(R.string.privacy_policy))
                val stringBuilderPnP: SpannableStringBuilder = SpannableStringBuilder()
                // Same idiom as the terms branch: the span starts at 0 on the empty builder and
                // ends at the heading's length.
                stringBuilderPnP.setSpan(StyleSpan(Typeface.BOLD),stringBuilderPnP.length, stringBuilderPnP.append(this.getText(R.string.privacy_policy).toString()).length,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                stringBuilderPnP.append(this.getText(R.string.privacy_policy_description).toString())
                // This heading reuses terms_conditions_defenisi from the terms text, while its
                // body comes from privacy_policy_definisi_description, so editing that heading
                // resource changes both documents.
                stringBuilderPnP.setSpan(StyleSpan(Typeface.BOLD), stringBuilderPnP.length, stringBuilderPnP.append(this.getText(R.string.terms_conditions_defenisi).toString()).length,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                stringBuilderPnP.append(this.getText(R.string.privacy_policy_definisi_description).toString())
                stringBuilderPnP.setSpan(StyleSpan(Typeface.BOLD), stringBuilderPnP.length, stringBuilderPnP.append(this.getText(R.string.privacy_policy_ketentuan_data_pribadi).toString()).length,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                stringBuilderPnP.append(this.getText(R.string.privacy_policy_ketentuan_data_pribadi_description).toString())
                stringBuilderPnP.setSpan(StyleSpan(Typeface.BOLD), stringBuilderPnP.length, stringBuilderPnP.append(this.getText(R.string.privacy_policy_kewajiban_pernyataan_dan_jaminan).toString()).length,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                stringBuilderPnP.append(this.getText(R.string.privacy_policy_kewajiban_pernyataan_dan_jaminan_description).toString())
                // Seven heading/body pairs make up this document, each heading bold and each body
                // plain.
                stringBuilderPnP.setSpan(StyleSpan(Typeface.BOLD), stringBuilderPnP.length, stringBuilderPnP.append(this.getText(R.string.privacy_policy_pembebasan_tanggungjawab_teltatix).toString()).length,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                stringBuilderPnP.append(this.getText(R.string.privacy_policy_pembebasan_tanggungjawab_teltatix_description).toString())
                stringBuilderPnP.setSpan(StyleSpan(Typeface.BOLD), stringBuilderPnP.length, stringBuilderPnP.append(this.getText(R.string.privacy_policy_perubahan_kebijakan_privasi).toString()).length,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                stringBuilderPnP.append(this.getText(R.string.privacy_policy_perubahan_kebijakan_privasi_description).toString())
                // The contact section closes the document; its body is read with
                // resources.getString, matching the last body of the terms branch.
                stringBuilderPnP.setSpan(StyleSpan(Typeface.BOLD), stringBuilderPnP.length, stringBuilderPnP.append(this.getText(R.string.privacy_policy_informasi_kontak).toString()).length,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                stringBuilderPnP.append(resources.getString(R.string.privacy_policy_informasi_kontak_description))
                // Writes to the same tvTermsAndConditions view as the terms branch, so one text
                // view in this layout holds either document.
                findViewById<TextView>(R.id.tvTermsAndConditions).text = SpannedString(stringBuilderPnP)
            }
        }
    }
}
