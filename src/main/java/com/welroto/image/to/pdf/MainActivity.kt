package com.welroto.image.to.pdf

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.welroto.image.to.pdf.presentaion.screen.MainActivityContent
import com.welroto.image.to.pdf.presentaion.viewmodel.ImageViewModel

class MainActivity : ComponentActivity() {

    val imageViewModel: ImageViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { MainActivityContent(this) }
    }
}
