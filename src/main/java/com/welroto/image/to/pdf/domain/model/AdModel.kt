/*
 * Holds strings and boolean status flags grouped by prefix; every one defaults to empty or false,
 * allowing construction without arguments.
 */
package com.welroto.image.to.pdf.domain.model

data class AdModel(
    val adm_banner: String = "",
    val adm_inter: String = "",
    val adm_native: String = "",
    val adm_open: String = "",
    val adm_status: Boolean = false,

    val hi_banner: String = "",
    val hi_native: String = "",
    val hi_reward: String = "",
    val hi_status: Boolean = false,

    val un_inter: String = ""
)
