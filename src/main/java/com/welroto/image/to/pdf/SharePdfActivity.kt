package com.welroto.image.to.pdf

import androidx.activity.ComponentActivity

class SharePdfActivity : ComponentActivity()
