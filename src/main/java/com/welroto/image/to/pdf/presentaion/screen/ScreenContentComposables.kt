/*
 * Builds the Jetpack Compose screens that turn picked gallery images into a PDF and open existing
 * PDFs. The home screen checks a storage permission and a rating prompt kept in SharedPreferences,
 * then sends the user either to a three-column image grid or to a list of stored PDFs. From the
 * grid, the chosen uri strings go to the view model, and the create-PDF screen builds the file in
 * a LaunchedEffect and then shows a viewer and an export dialog. The view and share screens load a
 * given path and can ask for a password. Each screen owns its MutableState objects and passes
 * those same objects to outside helpers, which write results back; errors use a one-shot state
 * that is shown as a toast and then cleared.
 */
package com.welroto.image.to.pdf.presentaion.screen

import android.Manifest
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.compose
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import nav.ComposableScreenContent
import com.welroto.image.to.pdf.R
import com.welroto.image.to.pdf.SharePdfActivity
import com.welroto.image.to.pdf.domain.model.ImageModel
import com.welroto.image.to.pdf.domain.model.PdfModel
import com.welroto.image.to.pdf.presentaion.component.PdfViewer
import com.welroto.image.to.pdf.presentaion.component.addSpacerHeight
import com.welroto.image.to.pdf.presentaion.component.showBannerAd
import com.welroto.image.to.pdf.presentaion.component.showGoogleNativeAd
import com.welroto.image.to.pdf.presentaion.component.showHisavanaNativeAd
import com.welroto.image.to.pdf.presentaion.component.showInvalidPasswordDialog
import com.welroto.image.to.pdf.presentaion.component.showPasswordDialog
import com.welroto.image.to.pdf.presentaion.component.showPdfDetails
import com.welroto.image.to.pdf.presentaion.viewmodel.ImageViewModel
import com.welroto.image.to.pdf.utils.PdfUtils
import theme.AccentColor
import theme.BackgroundColor
import theme.PrimaryColor
import theme.SecondaryColor
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Home heading: the "home" string, bold 26sp in PrimaryColor, centred across the full width.
 */
@Composable
fun showTitle() {
    Text(
        text = stringResource(R.string.home),
        modifier = Modifier
            .fillMaxWidth(),
        color = PrimaryColor,
        fontSize = 26.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
    )
}

/**
 * A full-width card with an Add icon, where the whole card is the tap target that calls onClick.
 * It is padded only horizontally, so the gap between it and the list card below comes from
 * showIconButton's padding on all sides.
 */
@Composable
fun showActionButton(onClick: () -> Unit) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(R.dimen.card_padding))
            .height(dimensionResource(R.dimen.card_height))
            .clickable { onClick() },
        shape = RoundedCornerShape(dimensionResource(R.dimen.card_corner)),
        colors = CardDefaults.cardColors(containerColor = AccentColor),
    ) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Icon(imageVector = Icons.Default.Add, contentDescription = null)
        }
    }
}

/**
 * Shows the PDF made from the given image uri strings. It keeps the file, loader, error and dialog
 * flags as state objects so that createPdf, CreatePdfCardContent and ExportPdfAction can write
 * into them, and this screen redraws from whatever they set.
 */
@Composable
fun createPdfScreen(
    navController: NavController,
    imageViewModel: ImageViewModel,  // Pass ViewModel to the function
    images: List<String>
) {
    val context = LocalContext.current
    // Held as the state object rather than only delegated, because createPdf and the export action
    // receive it and write the file into it; pdf is the read-only view used below.
    val pdfState = remember { mutableStateOf<File?>(null) }
    val pdf by pdfState
    // Starts true, so the gray loader covers the body from the first frame until createPdf sets it
    // false.
    val isShowState = remember { mutableStateOf(true) }
    val isShow by isShowState
    val errorState = remember { mutableStateOf<String?>(null) }
    var errorMessage by errorState
    val showPasswordDialogState = remember { mutableStateOf(false) }
    var showPasswordDialog by showPasswordDialogState
    // The default name is the epoch-millisecond count taken at first composition, a 13-digit
    // number. remember keeps it across recompositions but not across activity recreation, and the
    // dialog edits it only through the setter passed below.
    val pdfName = remember { mutableStateOf(System.currentTimeMillis().toString()) }
    val password = remember { mutableStateOf("") }
    val keyboardController = LocalSoftwareKeyboardController.current

    LaunchedEffect(images) {
        // Builds the PDF from the picked images; the loader is hidden once this is done. On
        // failure pdf stays null and the "No PDF available" text is shown instead.
        createPdf(context, images, pdfState, errorState, isShowState)
    }

    // The toast fires during composition, and the state is then set to null, so the next
    // recomposition skips it. Each new message, including the same text set again after the reset,
    // shows exactly once.
    errorMessage?.let { message ->
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        errorMessage = null
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .background(Color.White)
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                shape = RoundedCornerShape(0),
                colors = CardDefaults.cardColors(containerColor = PrimaryColor),
                elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
            ) {
                // The Export button appears only after a PDF exists, because the save step below
                // needs that file.
                CreatePdfCardContent(pdfState, navController, showPasswordDialogState)
            }
            // The body has three states: the loader while isShow is true, the viewer once a file
            // exists, and the fallback text when loading finished with no file.
            if (isShow) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Gray),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator()
                }
            } else {
                pdf?.let { file ->
                    // Pass the PDF file and ViewModel to PdfViewer
                    PdfViewer(file = file, viewModel = imageViewModel)
                } ?: run {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color.White),
                        contentAlignment = Alignment.Center
                    ) {
                        Text("No PDF available to display", color = PrimaryColor, fontSize = 16.sp)
                    }
                }
            }
        }
    }

    // The dialog is composed only while the flag is true. The export action gets that same flag
    // state, so it can close the dialog itself.
    if (showPasswordDialog) {
        // Arguments are positional: the name and password states, then setters that write those
        // same states, the dismiss lambda, and the confirm action. The unchecked casts change only
        // the static type under generic erasure, so the action writes the very state objects this
        // screen reads.
        showPasswordDialog(
            pdfName,
            password,
            { pdfName.value = it },
            { password.value = it },
            { showPasswordDialog = false },
            // The dialog is closed before saving, so a failed save leaves the user on the viewer
            // with a toast; the export's message goes through the same toast.
            @Suppress("UNCHECKED_CAST")
            ExportPdfAction(showPasswordDialogState, keyboardController, pdfName, password,
                pdfState as MutableState<Any?>, errorState as MutableState<String>, context, navController)
        )
    }
}

/**
 * Decorative hamburger drawable sized by the home_icon_width and home_icon_height dimensions, so
 * it has no content description.
 */
@Composable
fun showIcon() {
    Image(
        painter = painterResource(id = R.drawable.hamburger_icon),
        contentDescription = null,
        modifier = Modifier.size(dimensionResource(R.dimen.home_icon_width), dimensionResource(R.dimen.home_icon_height))
    )
}

/**
 * Home screen. It decides whether to show the rating prompt from stored flags and the time since
 * the last rating, and it routes the two cards to the image picker or the PDF list, both behind
 * the same storage permission.
 */
@Composable
fun showMainScreen(navController: NavController, viewModel: ImageViewModel) {
    val context = LocalContext.current
    val preferences = PdfUtils.getPreferences(context)
    var showRating by rememberSaveable { mutableStateOf(false) }
    // Read on every composition, and a missing key gives 0, so a user who has never rated always
    // passes the one-day test. Example: last shown at T and now T + 23h gives 82,800,000 ms, below
    // 86,400,000, so the prompt is withheld; at exactly T + 24h the >= test passes.
    val lastShownTime = preferences.getLong("lastRatingShown", 0L)
    val currentTime = System.currentTimeMillis()
    val isOneDayPassed = currentTime - lastShownTime >= TimeUnit.DAYS.toMillis(1)
    // Kept as the state object so RatingDialogCallback can clear it. rememberSaveable keeps these
    // flags across recreation, so later preference writes are seen only through the reread in the
    // LaunchedEffect below.
    val canShownState = rememberSaveable { mutableStateOf(preferences.getBoolean("canShown", false)) }
    var canShown by canShownState
    var alReady by rememberSaveable { mutableStateOf(preferences.getBoolean("alreadyHave", false)) }

    // When the screen comes back after a card was tapped, the flags are read once from preferences.
    // This picks up values written elsewhere, such as the "canShown" that an export sets, and a
    // shown prompt stays until it is rated or dismissed.
    LaunchedEffect(Unit) {
        if (showRating) {
            canShown = preferences.getBoolean("canShown", false)
            alReady = preferences.getBoolean("alreadyHave", false)
        }
    }

    // API 33 and above use READ_MEDIA_IMAGES and older releases use WRITE_EXTERNAL_STORAGE. Both
    // cards check this same permission.
    val permission =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES // For Android 13+
        } else {
            Manifest.permission.WRITE_EXTERNAL_STORAGE // Legacy storage permission
        }

    // The result is ignored, so a grant does not resume the tapped action. The user taps the card
    // again, and the check then finds the permission granted.
    val permissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = { _ -> })

    // All three conditions must hold: the flag allowing the prompt, no stored "alreadyHave", and
    // at least a day since "lastRatingShown".
    if (canShown && !alReady && isOneDayPassed) {
        // Dismiss only clears the local flag. Only a rating stores the time, so the one-day wait
        // starts from a rating.
        showRatingDialog(preferences = preferences, onDismiss = { canShown = false },
            RatingDialogCallback(canShownState, preferences, currentTime, context))
    }

    val hasPermission = remember { mutableStateOf(false) }
    // The cast throws ClassCastException unless this screen is hosted in a ComponentActivity. The
    // native ad call below needs that activity.
    val activity = context as ComponentActivity

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(BackgroundColor)
            .statusBarsPadding()
    ) {
        // weight(1f) gives this column whatever height the banner and native ad leave, so the ads
        // sit at the bottom at their own size.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            showTitle()
            showIcon()
            addSpacerHeight(20)
            showActionButton {
                showRating = true
                // The permission is checked at tap time, so a grant made in settings takes effect
                // on the next tap; the gallery is loaded then, before the grid opens.
                OpenImagePickerAction(context, hasPermission, viewModel, navController, permissionLauncher, permission)()
            }
            // With the permission granted, the stored PDFs are loaded into the view model before
            // navigating, so the list route opens with data. Without it, only the request is
            // launched and the screen stays here.
            showIconButton {
                showRating = true
                if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                    viewModel.loadPdfFiles(context)
                    navController.navigate(Screen.PdfList.route)
                } else {
                    permissionLauncher.launch(permission)
                }
            }
        }
        showBannerAd(viewModel, Modifier)
        showGoogleNativeAd(viewModel, activity, Modifier)
    }
}

/**
 * Shows the prompt and, on every composition of it, writes "canShown" = false to preferences. Once
 * the prompt has appeared, any fresh read of that key returns false, and only the remembered flag
 * of the current home screen keeps it visible.
 */
@Composable
fun showRatingDialog(
    preferences: SharedPreferences,
    onDismiss: () -> Unit,
    onConfirm: (Int) -> Unit
) {
    Dialog(onDismissRequest = onDismiss) {
        RatingDialogContent(onConfirm)
    }
    preferences.edit().putBoolean("canShown", false).apply()
}

/**
 * Shows the gallery images in three fixed columns and collects the tapped uri strings. The forward
 * button hands the selection to the view model, which receives the navController to move on.
 */
@Composable
fun showImageGrid(
    navController: NavController,
    imageViewModel: ImageViewModel,
    imageList: MutableState<List<ImageModel>>
) {
    val context = LocalContext.current
    val activity = context as ComponentActivity
    // The selection lives only while this composable stays in composition. It holds the picked
    // images' uri strings.
    val selectedImages = remember { mutableStateListOf<String>() }
    // Draws cell i: the thumbnail, which toggles its uri in the selection when tapped.
    val imageCell = remember(imageList) { ComposableScreenContent(1, imageList, selectedImages) }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .background(BackgroundColor)
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        ) {
            Column(modifier = Modifier.fillMaxSize()) {
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(dimensionResource(R.dimen.top_bar_height)),
                    shape = RoundedCornerShape(0),
                    colors = CardDefaults.cardColors(containerColor = BackgroundColor),
                    elevation = CardDefaults.cardElevation(defaultElevation = dimensionResource(R.dimen.spacing_4)),
                ) {
                    // SelectionCardContent returns a lambda with the Card's ColumnScope receiver,
                    // which is invoked here with this. It is given the live selection list itself,
                    // not a copy.
                    SelectionCardContent(selectedImages, navController, 0)(this)
                }
                LazyVerticalGrid(
                    columns = GridCells.Fixed(3),
                    modifier = Modifier.weight(1f),
                ) {
                    // Cells are addressed by index, so the item count is reread from
                    // imageList.value on each recomposition. The index is the only thing handed to
                    // imageCell.
                    items(imageList.value.size) { index -> imageCell(index) }
                }
            }
            // The button exists only while at least one image is selected. toList() gives the view
            // model its own list, so later toggles here do not change what it received.
            if (selectedImages.isNotEmpty()) {
                FloatingActionButton(
                    onClick = { imageViewModel.onImagesSelected(activity, navController, selectedImages.toList()) },
                    modifier = Modifier
                        .padding(dimensionResource(R.dimen.fab_padding))
                        .align(Alignment.BottomEnd),
                    shape = CircleShape,
                    containerColor = PrimaryColor,
                ) {
                    Icon(imageVector = Icons.Default.ArrowForward, contentDescription = null)
                }
            }
        }
        showBannerAd(imageViewModel, Modifier)
        showHisavanaNativeAd(imageViewModel, activity, Modifier)
    }
}

/**
 * Lists the stored PDFs, one details row per PdfModel. Each row gets its own action built for that
 * file, so a tap opens the row's own PDF.
 */
@Composable
fun showImageList(
    navController: NavController,
    imageViewModel: ImageViewModel,
    imageList: MutableState<List<PdfModel>>
) {
    val context = LocalContext.current
    val activity = context as ComponentActivity
    val selectedImages = remember { mutableStateListOf<File>() }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .background(BackgroundColor)
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(R.dimen.top_bar_height)),
                shape = RoundedCornerShape(0),
                colors = CardDefaults.cardColors(containerColor = BackgroundColor),
                elevation = CardDefaults.cardElevation(defaultElevation = dimensionResource(R.dimen.spacing_4)),
            ) {
                Row(modifier = Modifier.fillMaxSize(), verticalAlignment = Alignment.CenterVertically) {
                    IconButton(onClick = { navController.popBackStack() }) {
                        Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
                    }
                    Text(text = selectedImages.size.toString())
                }
            }
            // weight(1f) lets the list scroll in the space left above the banner and native ad
            // that follow it.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            ) {
                // Rows have no key, so they are tracked by position. Each row's action captures
                // its own PdfModel at composition time.
                items(imageList.value) { imageFile ->
                    showPdfDetails(imageFile, ShowAdThenOpenAction(activity, imageViewModel, navController, imageFile))
                }
            }
            showBannerAd(imageViewModel, Modifier)
            showHisavanaNativeAd(imageViewModel, activity, Modifier)
        }
    }
}

/**
 * Opens a PDF path handed to SharePdfActivity. Both the back arrow and dismissing the password
 * dialog finish that activity, because this screen has no navController.
 */
@Composable
fun showSharePdfScreen(pdf: String) {
    val context = LocalContext.current
    // Saveable like isLoading, so the shown (or unlocked) file is shown again after recreation.
    val pdfFileState = rememberSaveable { mutableStateOf<File?>(null) }
    val pdfFile by pdfFileState
    val password = remember { mutableStateOf("") }
    val isLoading = rememberSaveable { mutableStateOf(true) }
    val errorState = remember { mutableStateOf<String?>(null) }
    var error by errorState
    val showPasswordState = rememberSaveable { mutableStateOf(false) }
    val showPasswordDialog by showPasswordState
    val invalidPassword = rememberSaveable { mutableStateOf(false) }
    // The cast throws ClassCastException unless the host is SharePdfActivity. The activity is
    // passed to loadSharedPdf and is finished by the back arrow and the dialog.
    val activity = context as SharePdfActivity

    if (showPasswordDialog) {
        // Remembered per invalidPassword state object, so the dialog gets the same callback across
        // recompositions. Typing a new password clears the invalid flag.
        val onPasswordChange = remember(invalidPassword) {
            { value: String ->
                password.value = value
                invalidPassword.value = false
            }
        }
        // The confirm action receives the same password, dialog flag, file and invalid-flag states
        // that this screen reads, so whatever it sets appears here on the next recomposition.
        showInvalidPasswordDialog(
            invalidPassword,
            password,
            onPasswordChange,
            { activity.finish() },
            ViewPdfActionWithoutAd(pdf, password, showPasswordState, context, pdfFileState, invalidPassword)
        )
    }

    // isLoading is saveable, so this check runs once and not again after activity recreation.
    LaunchedEffect(isLoading.value) {
        loadSharedPdf(isLoading, pdf, pdfFileState, showPasswordState, errorState, activity)
    }

    error?.let {
        Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
        error = null
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .background(Color.White)
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
        ) {
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                shape = RoundedCornerShape(0),
                colors = CardDefaults.cardColors(containerColor = Color.White),
                elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
            ) {
                Row(modifier = Modifier.fillMaxSize(), verticalAlignment = Alignment.CenterVertically) {
                    IconButton(onClick = { activity.finish() }) {
                        Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
                    }
                    // The title is the last path segment of the argument; for example,
                    // "/storage/docs/report.pdf" shows "report.pdf". It appears before the file
                    // has loaded.
                    Text(text = File(pdf).name)
                }
            }
            // Until a file is set, the body is an empty white box with no loader.
            pdfFile?.let { file ->
                PdfViewer(file = file)
            } ?: run {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.White),
                    contentAlignment = Alignment.Center
                ) {}
            }
        }
    }
}

/**
 * List card in SecondaryColor with a List icon. The whole card is the tap target, and it is padded
 * on all sides, unlike the Add card above it.
 */
@Composable
fun showIconButton(onClick: () -> Unit) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.card_padding))
            .height(dimensionResource(R.dimen.card_height))
            .clickable { onClick() },
        shape = RoundedCornerShape(dimensionResource(R.dimen.card_corner)),
        colors = CardDefaults.cardColors(containerColor = SecondaryColor),
    ) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Icon(imageVector = Icons.Default.List, contentDescription = null)
        }
    }
}

/**
 * In-app counterpart of the share screen. Leaving pops the navigation back stack instead of
 * finishing an activity, the confirm action is the variant with an ad, and the viewer also gets
 * the view model.
 */
@Composable
fun showViewPdfScreen(navController: NavController, pdf: String, imageViewModel: ImageViewModel) {
    val context = LocalContext.current
    // Saveable like isLoading, so the shown (or unlocked) file is shown again after recreation.
    val pdfFileState = rememberSaveable { mutableStateOf<File?>(null) }
    val pdfFile by pdfFileState
    val password = remember { mutableStateOf("") }
    val isLoading = rememberSaveable { mutableStateOf(true) }
    val errorState = remember { mutableStateOf<String?>(null) }
    var error by errorState
    val showPasswordState = rememberSaveable { mutableStateOf(false) }
    val showPasswordDialog by showPasswordState
    val invalidPassword = rememberSaveable { mutableStateOf(false) }

    if (showPasswordDialog) {
        val onPasswordChange = remember(invalidPassword) {
            { value: String ->
                password.value = value
                invalidPassword.value = false
            }
        }
        // Dismissing the password dialog pops back to the previous route.
        showInvalidPasswordDialog(
            invalidPassword,
            password,
            onPasswordChange,
            { navController.popBackStack() },
            ViewPdfActionWithAd(pdf, password, showPasswordState, context, pdfFileState, invalidPassword)
        )
    }

    // Runs once per saved state. After recreation isLoading is already false, so the check is
    // skipped.
    LaunchedEffect(isLoading.value) {
        // Unlike the share screen, the loader is given the Context and the navController rather
        // than the activity.
        loadViewPdf(isLoading, pdf, pdfFileState, context, showPasswordState, errorState, navController)
    }

    error?.let {
        Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
        error = null
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .background(Color.White)
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
        ) {
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                shape = RoundedCornerShape(0),
                colors = CardDefaults.cardColors(containerColor = Color.White),
                elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
            ) {
                Row(modifier = Modifier.fillMaxSize(), verticalAlignment = Alignment.CenterVertically) {
                    IconButton(onClick = { navController.popBackStack() }) {
                        Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
                    }
                    // Same title rule as the share screen: the file name from the given path,
                    // shown before loading completes.
                    Text(text = File(pdf).name)
                }
            }
            pdfFile?.let { file ->
                PdfViewer(file = file, viewModel = imageViewModel)
            } ?: run {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.White),
                    contentAlignment = Alignment.Center
                ) {}
            }
        }
    }
}

/** The screens as the compiled-form ScreenRecomposeLambda calls them, with the composer it hands over. */
object ScreenContentComposables {
    /**
     * Each entry runs one screen function inside composer.compose. ImagesScreen maps to the
     * create-PDF screen.
     */
    fun ImagesScreen(navController: NavController, imageViewModel: ImageViewModel, images: List<String>, composer: Composer, changed: Int) =
        composer.compose { createPdfScreen(navController, imageViewModel, images) }

    /**
     * Both nullable arguments are force-unwrapped, so passing null for preferences or onConfirm
     * throws NullPointerException when the block runs.
     */
    fun RatingDialog(preferences: SharedPreferences?, onDismiss: () -> Unit, onConfirm: RatingDialogCallback?, composer: Composer, changed: Int) =
        composer.compose { showRatingDialog(preferences!!, onDismiss, onConfirm!!) }

    /**
     * PdfScreen maps to showViewPdfScreen, the navController variant, not to the share screen.
     */
    fun PdfScreen(navController: NavController, pdf: String, imageViewModel: ImageViewModel, composer: Composer, changed: Int) =
        composer.compose { showViewPdfScreen(navController, pdf, imageViewModel) }
}

/** The rating handler's type (what RatingDialogCallback returns). */
typealias RatingDialogCallback = (Int) -> Unit
