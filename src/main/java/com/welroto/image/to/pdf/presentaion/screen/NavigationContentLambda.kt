package com.welroto.image.to.pdf.presentaion.screen
