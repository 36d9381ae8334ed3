/*
 * Shows a bottom sheet that listens for one spoken phrase, mirrors partial transcriptions in a
 * text view and runs a mm:ss timer, then passes the first final transcription to recognizerComplet
 * and closes. onCreateView builds the recognizer, attaches the listener and starts listening and
 * the timer. onResults hands the text back after one second on the main-thread handler. Errors,
 * missing recognition support and onPause dismiss the sheet, and onPause also destroys the
 * recognizer and clears both handlers.
 */
package com.melvirel.claroshop.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import com.melvirel.claroshop.R
import com.melvirel.claroshop.databinding.WidgetChatVoiceBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Locale

class BottomSheetSpeechRecognizer (private val activity: Activity, val recognizerComplet:(String)->Unit) : BottomSheetDialogFragment() {
    private var speechRecognizer: SpeechRecognizer? = null
    private var textVoice : TextView? = null
    private var textViewTimer : TextView? = null
    private var minutesPassed = 0
    private var secondsPassed = 0
    /**
     * Two main-looper handlers keep the delayed result delivery and the timer ticks apart, so
     * onPause can clear each one on its own.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val handlerTime = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetStyleSemiRounded)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = WidgetChatVoiceBinding.inflate(LayoutInflater.from(requireContext()))
        textVoice = binding.tvVoicetoText
        textViewTimer = binding.tvTimer
        // The recognizer is created against the activity passed to the constructor rather than the
        // fragment's context, and it must exist before startSpeechToText uses it.
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(activity)
        speechRecognizer?.setRecognitionListener(recognitionListener)
        startSpeechToText()
        // Posting with no delay runs the first tick at once, so the timer shows 00:01 immediately
        // rather than 00:00.
        handlerTime.post(runnable)
        return binding.root
    }

    private fun startSpeechToText() {
        val speechRecognizeIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        speechRecognizeIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        speechRecognizeIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault())
        speechRecognizeIntent.putExtra(RecognizerIntent.EXTRA_PREFER_OFFLINE, true)
        // When no recognition service exists the sheet is dismissed right away, while a failure to
        // start inside the try only shows the message and leaves the sheet open.
        if (SpeechRecognizer.isRecognitionAvailable(activity)) {
            try {
                speechRecognizer?.startListening(speechRecognizeIntent)
            } catch (ex: ActivityNotFoundException) {
                Toast.makeText(activity, "El reconocimiento de voz no es compatible en este dispositivo", Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(activity, "El reconocimiento de voz no es compatible en este dispositivo", Toast.LENGTH_SHORT).show()
            this.dismiss()
        }
    }

    private val recognitionListener: RecognitionListener = object : RecognitionListener {
        override fun onReadyForSpeech(bundle: Bundle?) {}
        override fun onBeginningOfSpeech() {}
        override fun onRmsChanged(rmsdB: Float) {}
        override fun onBufferReceived(bytes: ByteArray?) {}
        override fun onEndOfSpeech() {}
        override fun onError(error: Int) {this@BottomSheetSpeechRecognizer.dismiss()}

        override fun onResults(bundle: Bundle?) {
            var commanSiri: String = ""
            if(bundle != null){
                val matcheStrings = bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                // Only the first match is kept, and a null bundle or an empty list gives an empty
                // string that is still delivered to the callback.
                commanSiri = matcheStrings?.firstOrNull()?.toString() ?: "";
            }
            handler.postDelayed({
                recognizerComplet.invoke(commanSiri)
                this@BottomSheetSpeechRecognizer.dismiss()
            }, 1000)
        }

        override fun onPartialResults(bundle: Bundle?) {
            if (bundle != null) {
                val matcheStrings = ArrayList(
                    bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                )
                textVoice?.let {
                    // Shows every partial candidate through the list's toString with the brackets
                    // removed, so [hola, ola] becomes hola, ola.
                    it.text = matcheStrings.toString().replace("[", "").replace("]", "")
                }
            }
        }

        override fun onEvent(eventType: Int, bundle: Bundle?) {}
    }

    // Updates the mm:ss timer once per second while the sheet is shown
    private val runnable = object : Runnable {
        override fun run() {
            secondsPassed++
            if (secondsPassed == 60) {
                secondsPassed = 0
                minutesPassed++
            }
            textViewTimer?.let {
                it.text = String.format("%02d:%02d", minutesPassed, secondsPassed)
            }
            handlerTime.postDelayed(this, 1000)
        }
    }

    override fun onPause() {
        super.onPause()
        // Destroying the recognizer and clearing both handlers stops the delayed result and the
        // timer from touching a sheet that is being dismissed.
        speechRecognizer?.destroy()
        handler.removeCallbacksAndMessages(null)
        handlerTime.removeCallbacks(runnable)
        this.dismiss()
    }
}
