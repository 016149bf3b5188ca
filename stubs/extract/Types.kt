// Stand-in names for ExoPlayer's extractor input and extractor: hand on to ExoPlayer.
package extract

typealias SeekInput = com.google.android.exoplayer2.extractor.ExtractorInput
typealias Extractor = com.google.android.exoplayer2.extractor.Extractor
