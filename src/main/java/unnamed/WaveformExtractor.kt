package unnamed

import kotlinx.coroutines.sync.withLock

/**
 * Extrae los datos de waveform de un archivo de audio.
 *
 * @param filePath ruta del archivo de audio
 * @param sampleCount número de muestras del waveform
 * @return ShortArray con los valores de amplitud, o null si no se pudieron extraer
 */
internal suspend fun AudioWaveformExtractor.extractWaveformFromFile(filePath: String, sampleCount: Int): ShortArray? =
    mutex.withLock {
        // Callers sharing this mutex extract one at a time.
        try {
            AppLog.tree.info()
            val samples = readAmplitudes(filePath)
            if (samples != null) {
                AppLog.tree.info()
                return@withLock downsample(samples, sampleCount)
            }
        } catch (e: Exception) {
            logError("AudioWaveformExtractor: Error extracting waveform from $filePath", e)
        }
        // Reached when readAmplitudes returns null or any step throws; both give null.
        null
    }
