/*
 * Hosts the antifraud step of the flow: start launches the activity, and onCreate inflates the
 * AntifraudBinding layout, builds an AntifraudPresenter from the repo and this view, and starts
 * processAntifraud at once. The presenter reports back through this view, and onDestroy passes
 * teardown to the presenter before the base class. Each method and getter also rewrites the shared
 * companion counters as a side effect.
 */
package com.telrofen.welcome_sdk.ui.antifraud

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.binding.AntifraudBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.BaseActivity

class AntifraudActivity : BaseActivity(), AntifraudContract.View {
  /**
   * stateSeed and stateTag live in the companion, so all instances and the static start share and
   * overwrite the same values.
   */
  companion object {
    // Control-flow counters; odd values lead into the branches that throw.
    private var stateSeed = 1
    private var stateTag: Int = 0

    /**
     * Runs once when the class loads; with stateSeed at 1, stateTag becomes (1 + 23) % 128 = 24.
     */
    init {
      stateTag = (stateSeed + 23) % 128
    }

    @JvmStatic
    fun start(context: Context) {
      // With stateSeed at 1, i is 110, so stateTag becomes 110; later next is 104 and stateTag
      // becomes 104.
      val i = stateSeed + 109
      stateTag = i % 128

      context.startActivity(Intent(context, AntifraudActivity::class.java))
      // objectState and objectSeed are read and written only on this line.
      objectSeed = (objectState + 81) % 128

      if (i % 2 != 0) {
        throw NullPointerException()
      }
      val next = stateSeed + 103
      stateTag = next % 128
      if (next % 2 != 0) {
        val crash = 56 / 0
      }
    }
    private var objectState: Int = 0
    private var objectSeed = 1

  }

  /**
   * Fixed identifiers, handed out unchanged by the screenName and module getters.
   */
  private val screenNameValue: ScreenName = ScreenName.ANTIFRAUD

  private val moduleValue: Modules = Modules.ANTIFRAUD

  /**
   * With stateSeed at 1, i is 98, which is even, and seed becomes 10, also even, so ANTIFRAUD is
   * returned.
   */
  override val screenName: ScreenName
    get() {
      var seed = stateSeed
      val i = seed + 97
      stateTag = i % 128
      if (i % 2 == 0) {
        val value = screenNameValue
        seed += 9
        stateTag = seed % 128
        if (seed % 2 == 0) {
          return value
        }
        throw NullPointerException()
      }
      throw NullPointerException()
    }

  override val module: Modules
    get() {
      // The result is always ANTIFRAUD; stateSeed is written twice from the same stateTag, and the
      // second value, (stateTag + 115) % 128, is the one kept.
      val i = stateTag
      stateSeed = (i + 83) % 128
      val value = moduleValue
      stateSeed = (i + 115) % 128
      return value
    }

  /**
   * Both lateinit fields are set only in onCreate; reading either one before that throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var presenter: AntifraudPresenter

  private lateinit var binding: AntifraudBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    val i = stateTag + 91
    stateSeed = i % 128

    // Both branches call super.onCreate and inflate the binding before setContentView reads
    // binding.root.
    if (i % 2 == 0) {
      super.onCreate(savedInstanceState)
      val inflater = layoutInflater
      binding = AntifraudBinding.inflate(inflater)
      val crash = 12 / 0
    } else {
      super.onCreate(savedInstanceState)
      val inflater = layoutInflater
      binding = AntifraudBinding.inflate(inflater)
    }
    setContentView(binding.root)
    // The presenter gets the repository this activity exposes as repo and this activity as its
    // view, so its callbacks arrive here.
    presenter = AntifraudPresenter(repo, this)
    // The request starts as soon as the view exists; nothing is read from savedInstanceState, so a
    // recreated activity sends it again.
    presenter.processAntifraud()
  }

  public override fun closeScreen() {
    stateSeed = (stateTag + 71) % 128
    // finish only asks the system to close the activity; onDestroy runs later and releases the
    // presenter.
    finish()
    val i = stateSeed + 25
    stateTag = i % 128
    if (i % 2 == 0) {
      return
    }
    throw NullPointerException()
  }


  override fun onDestroy() {
    val i = stateSeed + 25
    stateTag = i % 128
    if (i % 2 == 0) {
      // Subscriptions are cleared before super.onDestroy, so a pending response cannot reach a
      // destroyed view.
      presenter.onDestroy()
      super.onDestroy()
      val next = stateTag + 81
      stateSeed = next % 128
      if (next % 2 != 0) {
        return
      }
      throw NullPointerException()
    }
    throw NullPointerException()
  }

  override fun isScreenCloseable(): Boolean {
    stateSeed = (stateTag + 69) % 128
    stateTag = (stateSeed + 5) % 128
    // Returns false, so the screen reports that the user cannot close it.
    return false
  }
}
