/*
 * Base presenter that pushes a module's result into an RxJava Subject and then closes the view
 * through mView. When the IncodeWelcome singleton's flow type is WORKFLOW, both steps wait until
 * processWorkflowNode hands back the next WorkflowNodeResponse. That node is then emitted on
 * nextWorkflowModuleBus. Otherwise the result is published and the screen closed at once.
 */
package com.telrofen.welcome_sdk.ui

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.data.FlowType
import com.telrofen.welcome_sdk.data.remote.beans.WorkflowNodeResponse
import com.telrofen.welcome_sdk.results.BaseResult
import com.telrofen.welcome_sdk.results.IdScanResult
import com.telrofen.welcome_sdk.results.ResultCode

import io.reactivex.subjects.Subject

@Suppress("MemberVisibilityCanBePrivate")
abstract class BaseModulePresenter(val mView: BaseView) {

    fun <R : BaseResult> publishResult(resultSubject: Subject<R>, result: R) {
        // Cancelled and emulator results close the module directly; in a workflow the rest waits for the next node
        if (result.resultCode != ResultCode.USER_CANCELLED && result.resultCode != ResultCode.EMULATOR_DETECTED
            && IncodeWelcome.getInstance().flowType == FlowType.WORKFLOW) {
            // Inside the callback this module's result is emitted and its screen closed before the
            // next node goes onto nextWorkflowModuleBus.
            processWorkflow {
                publishResultAndCloseScreen(resultSubject, result)
                IncodeWelcome.getInstance().nextWorkflowModuleBus.onNext(it)
            }
        } else {
            publishResultAndCloseScreen(resultSubject, result)
        }
    }

    fun publishIdScanResult(resultSubject: Subject<IdScanResult>, idScanResult: IdScanResult,
                            proceedToIdBackScan: Boolean = false) {
        // These scan statuses close the module without going through the workflow
        when (idScanResult.scanStatus) {
            -2, 9 -> {
                publishIdScanResultAndCloseScreen(resultSubject, idScanResult)
                return
            }
        }

        // Passing proceedToIdBackScan as true skips the workflow wait, so the result is published
        // and the screen closed immediately even in a WORKFLOW flow.
        if (!proceedToIdBackScan && IncodeWelcome.getInstance().flowType == FlowType.WORKFLOW) {
            processWorkflow {
                publishIdScanResultAndCloseScreen(resultSubject, idScanResult)
                IncodeWelcome.getInstance().nextWorkflowModuleBus.onNext(it)
            }
        } else {
            publishIdScanResultAndCloseScreen(resultSubject, idScanResult)
        }
    }

    /**
     * The callback runs only when processWorkflowNode invokes it; until then nothing is published
     * or closed.
     */
    private fun processWorkflow(predicate: (WorkflowNodeResponse) -> Unit){
        IncodeWelcome.getInstance().processWorkflowNode({
            predicate.invoke(it)
        })
    }

    /**
     * The result is emitted before closeScreen is requested.
     */
    private fun <R: BaseResult> publishResultAndCloseScreen(subject: Subject<R>, result: R) {
        subject.onNext(result)
        mView.closeScreen()
    }

    private fun publishIdScanResultAndCloseScreen(subject: Subject<IdScanResult>, result: IdScanResult) {
        subject.onNext(result)
        mView.closeScreen()
    }

    /**
     * Forwards with proceedToIdBackScan false, matching the default above; two-argument Kotlin
     * calls resolve here, and Java callers, who cannot use Kotlin defaults, can call it too.
     */
    fun publishIdScanResult(subject: Subject<IdScanResult>, result: IdScanResult) {
        publishIdScanResult(subject, result, false)
    }
}
