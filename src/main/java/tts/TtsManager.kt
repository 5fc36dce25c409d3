package tts

/** The TTS engine of the app is app.feedback.SoundPlayer; the order vibrations play on app.feedback.VibrationController (Koin singles). */
typealias TtsManager = app.feedback.SoundPlayer
typealias SpeechPlayer = app.feedback.VibrationController
