package tts

/** The TTS engine of the app is app.feedback.SoundPlayer (a Koin single). */
typealias TtsManager = app.feedback.SoundPlayer
typealias SpeechPlayer = app.feedback.SoundPlayer
