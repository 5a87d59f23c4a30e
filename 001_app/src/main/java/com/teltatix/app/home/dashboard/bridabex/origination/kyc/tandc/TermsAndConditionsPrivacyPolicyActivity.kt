/*
 * Shows either the terms and conditions or the privacy policy as one long styled text, chosen by
 * the string in the TEMPO_CLOUD_SUBMISSION extra. Each branch sets the toolbar title, then builds
 * a SpannableStringBuilder section by section: a heading string is appended and marked bold, then
 * its description is appended and marked normal. Where a section sits on screen depends only on
 * its call order. The finished text is copied into a SpannedString and placed in the same TextView
 * by both branches. A missing or unknown extra matches neither branch, so the layout's default
 * text stays.
 */
package com.teltatix.app.home.dashboard.bridabex.origination.kyc.tandc

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import android.widget.TextView

import com.teltatix.app.R

import dagger.hilt.android.AndroidEntryPoint

import base.ToolbarBaseActivity2

@AndroidEntryPoint
class TermsAndConditionsPrivacyPolicyActivity : ToolbarBaseActivity2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before either branch calls findViewById for the text view at its
        // end.
        setContentView(R.layout.activity_t_and_c_p_and_p)
        showToolbarBackButton(true)

        // getStringExtra returns null when the extra is absent; null then falls through the when
        // below without matching.
        val flow = intent.getStringExtra("TEMPO_CLOUD_SUBMISSION")

        // Matching is exact and case-sensitive, and there is no else branch, so any other value
        // leaves the title and text untouched.
        when(flow) {
            "TERMS_AND_CONDITIONS"-> {
                val titleTermsConditions = resources.getString(R.string.terms_conditions)
                // The title comes from a string resource rather than the extra, so it follows the
                // device language like the body text.
                setToolbarTitle(titleTermsConditions)

                // Create Text Style
                val builder = SpannableStringBuilder()

                // Heading
                builder.setSpan(StyleSpan(Typeface.BOLD), builder.length, builder.append(
                    resources.getString(R.string.read_terms_conditions)
                ).length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                // Paragraph one is appended outside any setSpan call. Because the heading's bold
                // span is end-exclusive, this text and the paragraph after it stay regular weight.
                builder.append(resources.getString(R.string.terms_conditions_paragraph_one))


                //Paragraph
                builder.append(resources.getString(R.string.terms_conditions_paragraph_two))
                //Definisi
                builder.setSpan(StyleSpan(Typeface.BOLD), builder.length, builder.append(
                    resources.getString(R.string.terms_conditions_defenisi)
                ).length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                // Kotlin evaluates arguments left to right, so builder.length is read as the start
                // before append runs, and .length on the returned builder is read as the end. For
                // example, with 120 characters already present and a 30-character description,
                // start is 120 and end is 150, so the span covers exactly the new text.
                builder.setSpan(StyleSpan(Typeface.NORMAL), builder.length, builder.append(
                    resources.getString(R.string.terms_conditions_defenisi_description)
                ).length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                //Umum
                builder.setSpan(StyleSpan(Typeface.BOLD), builder.length, builder.append(
                    resources.getString(R.string.terms_conditions_umum)
                ).length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                // Reading the end first, for example by storing builder.append(...).length in a
                // variable before this call, would make start equal end, and the span would style
                // nothing.
                builder.setSpan(StyleSpan(Typeface.NORMAL), builder.length, builder.append(
                    resources.getString(R.string.terms_conditions_umum_description)
                ).length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                //Pernyataan Anda
                builder.setSpan(StyleSpan(Typeface.BOLD), builder.length, builder.append(
                    resources.getString(R.string.terms_conditions_pernyataan_anda)
                ).length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                // SPAN_INCLUSIVE_EXCLUSIVE leaves the end exclusive, so text appended at the end
                // of the span is not absorbed. This keeps a bold heading from spreading into the
                // description that follows.
                builder.setSpan(StyleSpan(Typeface.NORMAL), builder.length, builder.append(
                    resources.getString(R.string.terms_conditions_pernyataan_anda_description)
                ).length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                //Akses Layanan Kami
                builder.setSpan(StyleSpan(Typeface.BOLD), builder.length, builder.append(
                    resources.getString(R.string.terms_conditions_akses_layanan_kami)
                ).length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                // No separator is added between sections, so any line breaks or spacing between a
                // heading and its text must already be inside the string resources.
                builder.setSpan(StyleSpan(Typeface.NORMAL), builder.length, builder.append(
                    resources.getString(R.string.terms_conditions_akses_layanan_kami_description)
                ).length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                //Ketentuan Umum Pinjaman
                builder.setSpan(StyleSpan(Typeface.BOLD), builder.length, builder.append(
                    resources.getString(R.string.terms_conditions_ketentuan_umum_pinjaman)
                ).length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                // Each pair must stay heading first, then description. Swapping the two calls
                // would bold the description, because the style applies to whatever that call
                // appends.
                builder.setSpan(StyleSpan(Typeface.NORMAL), builder.length, builder.append(
                    resources.getString(R.string.terms_conditions_ketentuan_umum_pinjaman_description)
                ).length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                //Ketentun Limit Pinjaman untuk produk tertentu
                builder.setSpan(StyleSpan(Typeface.BOLD), builder.length, builder.append(
                    resources.getString(R.string.terms_conditions_ketentuan_limit_pinjaman_untuk_produk_tertentu)
                ).length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                // To add a section, insert another bold/normal pair at the point in this chain
                // where it should appear on screen.
                builder.setSpan(StyleSpan(Typeface.NORMAL), builder.length, builder.append(
                    resources.getString(R.string.terms_conditions_ketentuan_limit_pinjaman_untuk_produk_tertentu_description)
                ).length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                //Ketentuan Promosi
                builder.setSpan(StyleSpan(Typeface.BOLD), builder.length, builder.append(
                    resources.getString(R.string.terms_conditions_ketentuan_promosi)
                ).length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                // Each getString call resolves against the current configuration, so every heading
                // and description follows the same locale.
                builder.setSpan(StyleSpan(Typeface.NORMAL), builder.length, builder.append(
                    resources.getString(R.string.terms_conditions_ketentuan_promosi_decription)
                ).length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                //Syarat-syarat penggunaan konten dan prilaku saat online
                builder.setSpan(StyleSpan(Typeface.BOLD), builder.length, builder.append(
                    resources.getString(R.string.terms_conditions_syarat_syarat_penggunaan_konten_dan_perilaku_saat_online)
                ).length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                // The bold and normal ranges never overlap, since each starts where the previous
                // one ended. A description therefore reads as regular weight simply because no
                // bold range covers it.
                builder.setSpan(StyleSpan(Typeface.NORMAL), builder.length, builder.append(
                    resources.getString(R.string.terms_conditions_syarat_syarat_penggunaan_konten_dan_perilaku_saat_online_description)
                ).length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                //Standar Konten
                builder.setSpan(StyleSpan(Typeface.BOLD), builder.length, builder.append(
                    resources.getString(R.string.terms_conditions_standar_konten)
                ).length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                // Each call creates a new StyleSpan. Passing an already attached span to setSpan
                // again moves it instead of adding a second range, so one instance cannot be
                // shared between sections.
                builder.setSpan(StyleSpan(Typeface.NORMAL), builder.length, builder.append(
                    resources.getString(R.string.terms_conditions_standar_konten_description)
                ).length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                //Hak atas kekayaan intelektual
                builder.setSpan(StyleSpan(Typeface.BOLD), builder.length, builder.append(
                    resources.getString(R.string.terms_conditions_hak_atas_kekayaan_intelektual)
                ).length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                // The start offsets are absolute within the whole document, because builder.length
                // includes every section appended above this one.
                builder.setSpan(StyleSpan(Typeface.NORMAL), builder.length, builder.append(
                    resources.getString(R.string.terms_conditions_hak_atas_kekayaan_intelektual_description)
                ).length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                //Layanan Interaktif
                builder.setSpan(StyleSpan(Typeface.BOLD), builder.length, builder.append(
                    resources.getString(R.string.terms_conditions_layanan_interaktif)
                ).length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                // All sections go into one string and are shown together in a single TextView;
                // nothing is split or loaded lazily.
                builder.setSpan(StyleSpan(Typeface.NORMAL), builder.length, builder.append(
                    resources.getString(R.string.terms_conditions_layanan_interaktif_description)
                ).length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                //Kerjasama dengan rekanan
                builder.setSpan(StyleSpan(Typeface.BOLD), builder.length, builder.append(
                    resources.getString(R.string.terms_conditions_kerjasama_dengan_rekanan)
                ).length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                // Removing a section means deleting both its bold call and its normal call;
                // deleting only the heading would run its description straight after the previous
                // section's text.
                builder.setSpan(StyleSpan(Typeface.NORMAL), builder.length, builder.append(
                    resources.getString(R.string.terms_conditions_kerjasama_dengan_rekanan_description)
                ).length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                //Situs Yang Terhubung Melalui Tautan
                builder.setSpan(StyleSpan(Typeface.BOLD), builder.length, builder.append(
                    resources.getString(R.string.terms_conditions_situs_yang_terhubung_melalui_tautan)
                ).length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                // The spans are stored in the builder, not in the strings, so changing a
                // resource's text changes only what is shown, not how it is styled.
                builder.setSpan(StyleSpan(Typeface.NORMAL), builder.length, builder.append(
                    resources.getString(R.string.terms_conditions_situs_yang_terhubung_melalui_tautan_description)
                ).length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                //Pernyataan Penolakan Tanggung Jawab (Disclaimer)
                builder.setSpan(StyleSpan(Typeface.BOLD), builder.length, builder.append(
                    resources.getString(R.string.terms_conditions_pernyataan_penolakan_tanggung_jawab_disclaimer)
                ).length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                // The comment above each pair gives the section's heading; the R.string names
                // passed to getString are what decide the text.
                builder.setSpan(StyleSpan(Typeface.NORMAL), builder.length, builder.append(
                    resources.getString(R.string.terms_conditions_pernyataan_penolakan_tanggung_jawab_disclaimer_description)
                ).length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                //Pembatasan Tanggung Jawab Kami
                builder.setSpan(StyleSpan(Typeface.BOLD), builder.length, builder.append(
                    resources.getString(R.string.terms_conditions_pembatasan_tanggung_jawab_kami)
                ).length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                // The normal span changes nothing visible on its own; it only marks the range as a
                // description alongside the bold headings.
                builder.setSpan(StyleSpan(Typeface.NORMAL), builder.length, builder.append(
                    resources.getString(R.string.terms_conditions_pembatasan_tanggung_jawab_kami_description)
                ).length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                //Penggunaan Data & Privasi
                builder.setSpan(StyleSpan(Typeface.BOLD), builder.length, builder.append(
                    resources.getString(R.string.terms_conditions_penggunaan_data_and_privasi)
                ).length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                // Lengths count UTF-16 characters, so the offsets stay consistent for any text the
                // resources hold.
                builder.setSpan(StyleSpan(Typeface.NORMAL), builder.length, builder.append(
                    resources.getString(R.string.terms_conditions_penggunaan_data_and_privasi_description)
                ).length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                //Pengakhiran
                builder.setSpan(StyleSpan(Typeface.BOLD), builder.length, builder.append(
                    resources.getString(R.string.terms_conditions_pengakhiran)
                ).length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                // Every pair here repeats the same two-call shape, so the evaluation-order rule
                // explained above holds for each of them.
                builder.setSpan(StyleSpan(Typeface.NORMAL), builder.length, builder.append(
                    resources.getString(R.string.terms_conditions_pengakhiran_description)
                ).length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                //Penggunaan ganti rugi
                builder.setSpan(StyleSpan(Typeface.BOLD), builder.length, builder.append(
                    resources.getString(R.string.terms_conditions_penggunaan_ganti_rugi)
                ).length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                // The heading and description of a section always come from separate resources, so
                // either one can be edited on its own.
                builder.setSpan(StyleSpan(Typeface.NORMAL), builder.length, builder.append(
                    resources.getString(R.string.terms_conditions_penggunaan_ganti_rugi_description)
                ).length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                //Penggunaan keterpisahan
                builder.setSpan(StyleSpan(Typeface.BOLD), builder.length, builder.append(
                    resources.getString(R.string.terms_conditions_penggunaan_keterpisahan)
                ).length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                // The builder is local to this branch and is discarded once the text has been
                // copied into the SpannedString.
                builder.setSpan(StyleSpan(Typeface.NORMAL), builder.length, builder.append(
                    resources.getString(R.string.terms_conditions_penggunaan_keterpisahan_description)
                ).length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                //Hubungan Dengan Para Pihak
                builder.setSpan(StyleSpan(Typeface.BOLD), builder.length, builder.append(
                    resources.getString(R.string.terms_conditions_Hubungan_dengan_para_pihak)
                ).length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                // Resource names are used exactly as they are declared, including their
                // capitalization.
                builder.setSpan(StyleSpan(Typeface.NORMAL), builder.length, builder.append(
                    resources.getString(R.string.terms_conditions_Hubungan_dengan_para_pihak_description)
                ).length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                //Pengesampingan
                builder.setSpan(StyleSpan(Typeface.BOLD), builder.length, builder.append(
                    resources.getString(R.string.terms_conditions_pengesampingan)
                ).length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                // Sections appear only in call order; nothing here sorts or numbers them.
                builder.setSpan(StyleSpan(Typeface.NORMAL), builder.length, builder.append(
                    resources.getString(R.string.terms_conditions_pengesampingan_description)
                ).length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                //Keadaan Memaksa
                builder.setSpan(StyleSpan(Typeface.BOLD), builder.length, builder.append(
                    resources.getString(R.string.terms_conditions_keadaan_memaksa)
                ).length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                // Each setSpan call mutates the builder in place and returns nothing, so the chain
                // depends on the shared builder and not on return values.
                builder.setSpan(StyleSpan(Typeface.NORMAL), builder.length, builder.append(
                    resources.getString(R.string.terms_conditions_keadaan_memaksa_description)
                ).length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                //Dokumen Lain yang berlaku
                builder.setSpan(StyleSpan(Typeface.BOLD), builder.length, builder.append(
                    resources.getString(R.string.terms_conditions_dokumen_lain_yang_berlaku)
                ).length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                // A section whose description lacks a trailing line break in its resource runs
                // straight into the next heading on the same line.
                builder.setSpan(StyleSpan(Typeface.NORMAL), builder.length, builder.append(
                    resources.getString(R.string.terms_conditions_dokumen_lain_yang_berlaku_description)
                ).length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                //Hukum Yang Berlaku dan Yurisdiksi
                builder.setSpan(StyleSpan(Typeface.BOLD), builder.length, builder.append(
                    resources.getString(R.string.terms_conditions_hukum_yang_berlaku_and_yurisdiksi)
                ).length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                // This is the last section with a normal span; the closing description below is
                // appended without one.
                builder.setSpan(StyleSpan(Typeface.NORMAL), builder.length, builder.append(
                    resources.getString(R.string.terms_conditions_hukum_yang_berlaku_and_yurisdiksi_description)
                ).length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                //Hubungi Kami
                builder.setSpan(StyleSpan(Typeface.BOLD), builder.length, builder.append(
                    resources.getString(R.string.terms_conditions_hubungi_kami)
                ).length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                // The closing text is appended without a span. It still renders at regular weight,
                // because the bold range of its heading ends where this text starts.
                builder.append(resources.getString(R.string.terms_conditions_hubungi_kami_description))

                // Apply to textview
                val str: CharSequence = SpannedString(builder)
                // SpannedString copies the text and spans into an immutable value, so the TextView
                // keeps this copy whatever later happens to the builder.
                findViewById<TextView>(R.id.tvTermsAndConditions).text = str
            }
            "PRIVACY_AND_POLICY"-> {
                // The same privacy_policy string serves both as the toolbar title here and as the
                // bold heading below.
                val titlePrivacyPolicy = resources.getString(R.string.privacy_policy)
                setToolbarTitle(titlePrivacyPolicy)

                // Create Text Style
                val builder = SpannableStringBuilder()

                // Heading
                builder.setSpan(StyleSpan(Typeface.BOLD), builder.length, builder.append(
                    resources.getString(R.string.privacy_policy)
                ).length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                //Description
                builder.setSpan(StyleSpan(Typeface.NORMAL), builder.length, builder.append(
                    resources.getString(R.string.privacy_policy_description)
                ).length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                //Definisi
                builder.setSpan(StyleSpan(Typeface.BOLD), builder.length, builder.append(
                    resources.getString(R.string.terms_conditions_defenisi)
                ).length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                // The bold heading just above reuses the terms branch's definition-heading
                // resource, so editing that string changes both documents; only this description
                // is specific to the privacy text.
                builder.setSpan(StyleSpan(Typeface.NORMAL), builder.length, builder.append(
                    resources.getString(R.string.privacy_policy_definisi_description)
                ).length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                //Ketentuan Data Pribadi
                builder.setSpan(StyleSpan(Typeface.BOLD), builder.length, builder.append(
                    resources.getString(R.string.privacy_policy_ketentuan_data_pribadi)
                ).length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                // The privacy branch builds its text with the same bold-heading,
                // normal-description pairs as the terms branch, with the same left-to-right offset
                // rule.
                builder.setSpan(StyleSpan(Typeface.NORMAL), builder.length, builder.append(
                    resources.getString(R.string.privacy_policy_ketentuan_data_pribadi_description)
                ).length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                //Kewajiban, Pernyataan, dan Jaminan
                builder.setSpan(StyleSpan(Typeface.BOLD), builder.length, builder.append(
                    resources.getString(R.string.privacy_policy_kewajiban_pernyataan_dan_jaminan)
                ).length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                // Offsets start again from zero here, because this branch builds its own empty
                // builder.
                builder.setSpan(StyleSpan(Typeface.NORMAL), builder.length, builder.append(
                    resources.getString(R.string.privacy_policy_kewajiban_pernyataan_dan_jaminan_description)
                ).length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                //Pembebasan Tanggung Jawab
                builder.setSpan(StyleSpan(Typeface.BOLD), builder.length, builder.append(
                    resources.getString(R.string.privacy_policy_pembebasan_tanggungjawab_teltatix)
                ).length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                // Section order again follows call order; moving a pair moves that section in the
                // displayed text.
                builder.setSpan(StyleSpan(Typeface.NORMAL), builder.length, builder.append(
                    resources.getString(R.string.privacy_policy_pembebasan_tanggungjawab_teltatix_description)
                ).length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                //Perubahan Kebijakan Privasi
                builder.setSpan(StyleSpan(Typeface.BOLD), builder.length, builder.append(
                    resources.getString(R.string.privacy_policy_perubahan_kebijakan_privasi)
                ).length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                // This is the last normal span in the privacy text; the contact description below
                // is appended plainly.
                builder.setSpan(StyleSpan(Typeface.NORMAL), builder.length, builder.append(
                    resources.getString(R.string.privacy_policy_perubahan_kebijakan_privasi_description)
                ).length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                //Informasi Kontak
                builder.setSpan(StyleSpan(Typeface.BOLD), builder.length, builder.append(
                    resources.getString(R.string.privacy_policy_informasi_kontak)
                ).length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                // As in the terms branch, the final text carries no span and shows at regular
                // weight because the heading's bold range is end-exclusive.
                builder.append(resources.getString(R.string.privacy_policy_informasi_kontak_description))

                // Apply to textview
                val str: CharSequence = SpannedString(builder)
                // Both branches write into the same tvTermsAndConditions view, so one layout
                // serves both documents.
                findViewById<TextView>(R.id.tvTermsAndConditions).text = str
            }
        }
    }

}
