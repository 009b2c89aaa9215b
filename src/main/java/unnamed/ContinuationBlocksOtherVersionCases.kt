/*
 * Runs the suspend bodies of several screens' coroutines as one resumable state machine picked by
 * caseId. create builds a fresh ContinuationBlocks for each run from this instance's slots and
 * receiver. invokeSuspend then either runs a body inline or hands the whole resume to a private
 * helper. Every body records its progress in label and parks in slotB or slotC whatever it needs
 * after a suspension, so a resume can read it back. Results reach the screens through LiveData
 * posts and state-flow emits on the view models, and most failures become an error state, a posted
 * message or a log entry.
 */
package unnamed

// Cases moved out of ContinuationBlocks (caseIds 0, 1, 2, 3, 6, 10, 13, 14, 15, 16, 23, 25, 28), written for
// another version of the chat (group members, chat list, group chat), SIM subscription (subscription, plans,
// SIM transfer), Google sign-up, file deletion and profile screens: their view models (AddGroupMembersViewModel
// with errorText/memberRepository, GroupMembersViewModel, ChatListViewModel, ChatRepository, SignUpHandler,
// DeletionViewModel, SubscriptionViewModel, SubscriptionPlansViewModel, SimTransferViewModel,
// GroupChatViewModel, ProfileViewModel) are not those of the current screens; nothing creates them; left out
// of the build, see README
class ContinuationBlocksOtherVersionCases(@JvmField val caseId: Int, @JvmField var slotB: Any?, @JvmField var slotC: Any?, @JvmField var slotF: Any?, @JvmField val receiver: Any?, continuation: Continuation<*>?) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * State index of the running body: 0 before the first step, then the number of the suspension
     * point the body is waiting on. A label a body does not expect makes it throw
     * IllegalStateException.
     */
    @JvmField var label: Int = 0
    /**
     * Emits LOADING, deletes the file through the view model's data source, emits DELETING_SUCCESS
     * and then calls onDeleted. A failure in any step after LOADING ends in a DELETING_ERROR emit
     * instead. Labels 1 to 4 name the four suspending calls the body can be waiting on.
     */
    private fun deleteRemoteFile(result: Result<Any?>): Any? {
        // fileId from slotF goes both to the delete and to onDeleted. slotC is the other delete
        // argument, and receiver is the second onDeleted argument.
        val fileId = slotF as String?
        val viewModel = slotB as DeletionViewModel
        val uiState = viewModel.uiState
        // The label as it was on entry is kept because label is overwritten before each suspending
        // call, while the resumeAt checks below still need the entry value.
        val resumeAt = label
        val suspended = COROUTINE_SUSPENDED
        // failure holds the first caught exception. Once it is set, every later step is skipped
        // and the body goes straight to the error emit.
        var failure: Exception? = null
        // Each state falls through to the steps after it, and the resumeAt < 2 and < 3 checks skip
        // the steps already done. For example, resuming at 2 (delete finished) goes straight to
        // DELETING_SUCCESS and then onDeleted.
        when (resumeAt) {
            0 -> {
                result.getOrThrow()
                label = 1
                // The emit is called through a cast function reference that receives this state
                // machine as its continuation. When it suspends, the next resume enters at label 1
                // and goes on to the delete.
                if ((uiState::emit as (Any?, Continuation<Any?>) -> Any?)(UiState(UiStatus.LOADING, null, null), this) === suspended) {
                    return suspended
                }
            }
            // Failures are caught only from the delete onward. A failure while emitting LOADING is
            // not turned into DELETING_ERROR and leaves this coroutine.
            1 -> result.getOrThrow()
            // A failure stored in the result when resuming after the delete (2) or after the
            // success emit (3) is caught into failure, so it also ends in the DELETING_ERROR emit.
            2, 3 -> try {
                result.getOrThrow()
            } catch (e: Exception) {
                failure = e
            }
            // Label 4 is set only just before the error emit, so resuming there only finishes the
            // body.
            4 -> {
                result.getOrThrow()
                return Unit
            }
            else -> {
                // Any other label means resume was called without a prior start.
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        if (failure == null && resumeAt < 2) {
            try {
                val dataSource = viewModel.dataSource
                label = 2
                // A delete that suspends resumes at label 2 and skips this block. A delete that
                // returns at once falls through to the success emit within the same call.
                if (dataSource.delete(slotC as String?, fileId, this) === suspended) {
                    return suspended
                }
            } catch (e: Exception) {
                failure = e
            }
        }
        if (failure == null && resumeAt < 3) {
            try {
                label = 3
                // When this emit suspends, the resume at label 3 skips both the delete and this
                // emit and goes on to onDeleted.
                if ((uiState::emit as (Any?, Continuation<Any?>) -> Any?)(UiState(UiStatus.DELETING_SUCCESS, null, null), this) === suspended) {
                    return suspended
                }
            } catch (e: Exception) {
                failure = e
            }
        }
        // onDeleted runs after DELETING_SUCCESS has been emitted, so if it throws, observers see
        // SUCCESS followed by DELETING_ERROR.
        if (failure == null) {
            try {
                // onDeleted is a plain call, not a suspending one, so the body finishes in the
                // same resume that completed the success emit.
                viewModel.onDeleted(fileId, receiver as String?)
                return Unit
            } catch (e: Exception) {
                failure = e
            }
        }
        // Any caught failure from the delete, the success emit or onDeleted lands here. State 4
        // only finishes the run after the error state was emitted.
        Timber.e(null as String?)
        // Label 4 is set before the error emit, so a suspended emit resumes into the finishing
        // branch and repeats no earlier step.
        label = 4
        if ((uiState::emit as (Any?, Continuation<Any?>) -> Any?)(UiState(UiStatus.DELETING_ERROR, null, null), this) === suspended) {
            return suspended
        }
        return Unit
    }

    /**
     * Creates the subscription user info from the field map and the source string through the view
     * model's repository. It then either starts follow-up work with the result or reports the
     * error and resets the screen. A failure thrown before suspending and one delivered on resume
     * are both wrapped in Result.Failure, so the two paths meet in one place below.
     */
    private fun createSubscriptionUserInfo(result: Result<Any?>): Any? {
        val viewModel = slotC as SubscriptionViewModel
        val outcome: Any? = when (label) {
            0 -> {
                result.getOrThrow()
                // The field map and the source are needed only to start the request, so neither is
                // kept in a slot across the suspension.
                val fields = slotF as LinkedHashMap<*, *>?
                val source = receiver as String?
                try {
                    val repository = viewModel.subscriptionRepository
                    // slotB is cleared before suspending. create filled it from its value
                    // argument, and nothing in this body reads it back.
                    slotB = null
                    label = 1
                    val created = repository.createUserInfo(fields, source, this)
                    val suspended = COROUTINE_SUSPENDED
                    if (created === suspended) {
                        return suspended
                    }
                    // The created info is cast here only when the call returns at once. After a
                    // suspension the same cast happens in state 1.
                    created as SubscriptionsUserInfo?
                } catch (t: Throwable) {
                    Result.Failure(t)
                }
            }
            // On resume, a failed creation is caught into Result.Failure, so it gets the same
            // reporting as a failure thrown before the suspension.
            1 -> try {
                result.getOrThrow()
                result.getOrNull() as SubscriptionsUserInfo?
            } catch (t: Throwable) {
                Result.Failure(t)
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        // On success, LaunchedBlocks case 9 is started in the view model's scope on ioContext with
        // the created info.
        if (outcome !is Result.Failure) {
            val info = outcome as SubscriptionsUserInfo?
            Timber.d(null as String?)
            FirebaseCrashlytics.getInstance().log("Created subscription user info")
            viewModel.viewModelScope.launch(
                viewModel.ioContext, block = LaunchedBlocks(viewModel, info, null, 9) as suspend CoroutineScope.() -> Unit
            )
        }
        val failure = (outcome as? Result.Failure)?.exception
        // On failure, the error is reported, an "error" event is logged and the screen returns to
        // DEFAULT.
        if (failure != null) {
            Timber.e(null as String?)
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.log("Error creating subscription user info")
            crashlytics.recordException(failure)
            // The event carries the failure's simple class name, not its message. For example, an
            // IOException logs IOException.
            viewModel.logEvent("error", failure::class.simpleName)
            // screenState is reset only on failure. The success path does not touch screenState
            // here.
            viewModel.screenState.postValue(ScreenState.DEFAULT)
        }
        return Unit
    }

    /**
     * Looks up the user's subscription info with the ParseUser from slotF and the source string
     * from receiver, and publishes it to userInfo when a record is found.
     */
    private fun loadSubscriptionUserInfo(result: Result<Any?>): Any? {
        val viewModel = slotC as SubscriptionViewModel
        val scope = slotB as CoroutineScope?
        var value = result.getOrNull()
        when (label) {
            0 -> {
                result.getOrThrow()
                val user = slotF as ParseUser?
                val source = receiver as String?
                slotB = scope
                label = 1
                value = SubscriptionRepository.findUserInfo(user, source)
                val suspended = COROUTINE_SUSPENDED
                if (value === suspended) {
                    return suspended
                }
            }
            // On resume, getOrThrow rethrows a failed lookup. Otherwise the looked-up value is the
            // one already read into value at the top of the method.
            1 -> result.getOrThrow()
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        // A null result keeps the previous userInfo value, so only a found record is published. A
        // failed lookup is not caught here.
        val userInfo = value as SubscriptionsUserInfo?
        if (userInfo != null) {
            Timber.d("Successfully loaded subscription user info")
            viewModel.userInfo.postValue(userInfo)
        } else {
            Timber.d("No subscription user info found")
        }
        return Unit
    }

    /**
     * Redeems a promo code through the subscription service with isLoading true while it runs. It
     * publishes either the response as promoResult or the failure's message as promoError.
     * promoMessage is cleared on both outcomes.
     */
    private fun submitPromoCode(result: Result<Any?>): Any? {
        val outcome: Any? = when (label) {
            0 -> {
                result.getOrThrow()
                (slotC as SubscriptionPlansViewModel).isLoading.postValue(true)
                val viewModel = slotC as SubscriptionPlansViewModel
                val code = slotF as String?
                val source = receiver as String?
                try {
                    val service = viewModel.subscriptionService
                    slotB = null
                    label = 1
                    val response = service.redeemCode(code, source, this)
                    val suspended = COROUTINE_SUSPENDED
                    if (response === suspended) {
                        return suspended
                    }
                    response as String?
                } catch (t: Throwable) {
                    Result.Failure(t)
                }
            }
            // On resume, a failed redeem is caught into Result.Failure and reaches the promoError
            // branch below, just like a failure thrown before suspending.
            1 -> try {
                result.getOrThrow()
                result.getOrNull() as String?
            } catch (t: Throwable) {
                Result.Failure(t)
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        val viewModel = slotC as SubscriptionPlansViewModel
        if (outcome !is Result.Failure) {
            val response = outcome as String?
            viewModel.promoMessage.postValue(null)
            // When the response is blank, "ok" is published instead of the response text.
            viewModel.promoResult.postValue(if (response!!.isBlank()) "ok" else response)
        }
        val failure = (outcome as? Result.Failure)?.exception
        if (failure != null) {
            Timber.e(null as String?)
            viewModel.promoMessage.postValue(null)
            // A failure with no localized message shows "Unknown error".
            viewModel.promoError.postValue(failure.localizedMessage ?: "Unknown error")
        }
        // isLoading and isRedeeming are reset after both success and failure.
        viewModel.isLoading.postValue(false)
        // isRedeeming is a plain field assigned directly, not a posted LiveData value. This body
        // only clears it and never sets it to true.
        viewModel.isRedeeming = false
        return Unit
    }

    /**
     * Loads the plans for the subscription's SIM operator and payment provider, keeps the ones
     * that are upgrades for that subscription, sorts them and publishes the list. isLoading and
     * plansError bracket the request.
     */
    private fun filterUpgradePlans(result: Result<Any?>): Any? {
        val viewModel = slotF as SubscriptionPlansViewModel
        val upgradePlans = viewModel.upgradePlans
        val plansError = viewModel.plansError
        val isLoading = viewModel.isLoading
        // The run block yields either the sorted list or a Result.Failure. Failures in the setup,
        // in the request and in the filtering therefore all reach the one error branch below.
        val outcome: Any? = run {
            val subscription: Subscription
            var value = result.getOrNull()
            when (label) {
                0 -> {
                    result.getOrThrow()
                    subscription = receiver as Subscription
                    try {
                        // The isLoading and plansError posts sit inside the try, so even a failure
                        // here goes through the error branch and clears isLoading.
                        isLoading.postValue(true)
                        plansError.postValue(null)
                        val service = viewModel.subscriptionService
                        // A failure reading the SIM or the payment provider is caught just like a
                        // failed plan request.
                        val mnoProvider: MnoProvider = subscription.getSim().getMnoProvider()
                        val name = subscription.getPaymentProvider().getName()
                        // slotC is cleared before the request. create fills slotC for this case
                        // from its value argument, and this body does not read it.
                        slotC = null
                        // The subscription is parked in slotB so the resumed call can filter the
                        // plans against it.
                        slotB = subscription
                        label = 1
                        value = service.getPlans(mnoProvider, name, false, this)
                    } catch (t: Throwable) {
                        return@run Result.Failure(t)
                    }
                    val suspended = COROUTINE_SUSPENDED
                    if (value === suspended) {
                        return suspended
                    }
                }
                1 -> {
                    // State 1 reads the subscription back from slotB before checking the request's
                    // result, because the filter below compares every plan against it.
                    subscription = slotB as Subscription
                    try {
                        result.getOrThrow()
                    } catch (t: Throwable) {
                        return@run Result.Failure(t)
                    }
                }
                else -> {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Only plans that PlanRules.isUpgradeFor accepts for the current subscription are kept
            // before they are sorted with Comparators(14).
            try {
                val plans = value as Iterable<*>
                val upgrades = ArrayList<Any?>()
                for (plan in plans) {
                    if (PlanRules.isUpgradeFor(plan as SubscriptionPlan?, subscription)) {
                        upgrades.add(plan)
                    }
                }
                // sortedWith returns a new sorted list, and that list, not upgrades, becomes the
                // run block's result. For example, plans [A, B, C] of which only A and C are
                // upgrades publish A and C in the order Comparators(14) gives.
                upgrades.sortedWith(Comparators(14))
            } catch (t: Throwable) {
                Result.Failure(t)
            }
        }
        if (outcome !is Result.Failure) {
            // A successful load with no upgrades posts an empty list rather than skipping the
            // update.
            upgradePlans.postValue(outcome as List<*>?)
        }
        val failure = (outcome as? Result.Failure)?.exception
        if (failure != null) {
            Timber.e(null as String?)
            plansError.postValue(failure.localizedMessage ?: "Unknown error")
            // On failure, upgradePlans is set to emptyList<Any?>() so no plans from an earlier load remain.
            upgradePlans.postValue(emptyList<Any?>())
        }
        // isLoading is cleared on every path that reaches the end.
        isLoading.postValue(false)
        return Unit
    }

    /**
     * Validates an entered ICCID and settles the transfer check state: length error, already on
     * this subscription, not found, in use, or available. Each outcome is posted to checkState,
     * logged and passed to reportCheck with the entry length and the input method. Only the
     * available outcome also selects the SIM.
     */
    private fun checkSimAvailability(result: Result<Any?>): Any? {
        val inputMethod = receiver as String?
        val viewModel = slotC as SimTransferViewModel
        val simRepository = viewModel.simRepository
        val checkState = viewModel.checkState
        // slotF must hold a non-null ICCID. A null there fails this cast before any state is
        // posted.
        val iccId = slotF as String
        val alreadyInUse = SimCheckState.SIM_ALREADY_IN_USE
        val unit = Unit
        val suspended = COROUTINE_SUSPENDED
        val sim: Sim?
        val inUse: Any?
        if (label == 2) {
            sim = slotB as Sim?
            result.getOrThrow()
            inUse = result.getOrNull()
        } else {
            val found: Any?
            when (label) {
                0 -> {
                    result.getOrThrow()
                    // startSession runs only if no session has started on this view model.
                    if (!viewModel.sessionStarted) {
                        viewModel.startSession()
                    }
                    Timber.d(null as String?)
                    FirebaseCrashlytics.getInstance().log("Checking SIM availability for transfer")
                    val length = iccId.length
                    // The submission is tracked when the entry is at least 19 characters long or
                    // did not come from manual input. For example, 18 characters typed by hand are
                    // not tracked and are then rejected for length.
                    if (length >= 19 || inputMethod != "manual") {
                        // The event properties carry the entry length and the input method, for
                        // example input_length 20 with input_method manual.
                        viewModel.analytics.track(
                            "sim_transfer_iccid_submitted",
                            viewModel.analyticsScreen("transfer_sim"),
                            mapOf(Pair("input_length", length), Pair("input_method", inputMethod))
                        )
                    }
                    checkState.postValue(SimCheckState.SEARCHING)
                    val inputLength = iccId.length
                    // Only 19 or 20 characters pass. SEARCHING was posted just before, so a length
                    // error replaces it.
                    if (inputLength != 19 && inputLength != 20) {
                        val lengthError = SimCheckState.ICC_ID_LENGTH
                        checkState.postValue(lengthError)
                        Timber.w(null as String?)
                        val message = "Invalid ICCID length: " + iccId.length
                        FirebaseCrashlytics.getInstance().log(message)
                        viewModel.reportCheck(lengthError, iccId.length, inputMethod, null)
                        return unit
                    }
                    // A missing subscription or SIM gives a null current ICCID. That never equals
                    // the non-null entry, so the repository lookup still runs.
                    val subscription = viewModel.subscription.value as Subscription?
                    val currentIccId = subscription?.getSim()?.getIccId()
                    // The SIM already on the current subscription is matched first, so no
                    // repository lookup is made for it.
                    if (currentIccId == iccId) {
                        checkState.postValue(alreadyInUse)
                        Timber.d(null as String?)
                        FirebaseCrashlytics.getInstance().log("SIM already in use")
                        viewModel.reportCheck(alreadyInUse, iccId.length, inputMethod, null)
                        return unit
                    }
                    label = 1
                    found = SimRepository.findByIccId(iccId)
                    if (found === suspended) {
                        return suspended
                    }
                }
                1 -> {
                    result.getOrThrow()
                    found = result.getOrNull()
                }
                else -> {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // found is a Sim or null, whether it came straight from the lookup or from a resume at
            // label 1.
            sim = found as Sim?
            if (sim == null) {
                val notFound = SimCheckState.SIM_NOT_FOUND
                checkState.postValue(notFound)
                Timber.d(null as String?)
                FirebaseCrashlytics.getInstance().log("SIM not found")
                viewModel.reportCheck(notFound, iccId.length, inputMethod, null)
                return unit
            }
            // The found sim is parked in slotB so state 2 can finish after isInUse resumes.
            slotB = sim
            label = 2
            inUse = SimRepository.isInUse(sim)
            if (inUse === suspended) {
                return suspended
            }
        }
        // A true in-use result stops with SIM_ALREADY_IN_USE, the same state as matching the
        // current subscription's SIM, but it logs "SIM in use" instead.
        if (inUse as Boolean) {
            checkState.postValue(alreadyInUse)
            Timber.d(null as String?)
            FirebaseCrashlytics.getInstance().log("SIM in use")
            viewModel.reportCheck(alreadyInUse, iccId.length, inputMethod, null)
            return unit
        }
        val available = SimCheckState.SIM_AVAILABLE
        checkState.postValue(available)
        // selectedSim is posted only on this path, so every other outcome leaves its earlier value
        // in place.
        viewModel.selectedSim.postValue(sim)
        Timber.d(null as String?)
        FirebaseCrashlytics.getInstance().log("SIM available for transfer")
        // Only the available outcome reports a country. Every other reportCheck call passes null.
        viewModel.reportCheck(available, iccId.length, inputMethod, sim!!.getMnoProvider().getCountry())
        return unit
    }

    /**
     * Loads the group named by the chat arguments and builds the chat header from it. It then
     * starts a separate coroutine in the scope from slotB and collects the group's messages from
     * the database until that collection ends.
     */
    private fun loadGroupChat(result: Result<Any?>): Any? {
        val args = slotF as GroupChatArgs
        val groupId = args.groupId
        val viewModel = slotC as GroupChatViewModel
        val groupRepository = viewModel.groupRepository
        val scope = slotB as CoroutineScope?
        val suspended = COROUTINE_SUSPENDED
        val loaded: Any?
        when (label) {
            0 -> {
                result.getOrThrow()
                slotB = scope
                label = 1
                // The group lookup suspends with label 1. Its result, which may be null, drives
                // the title, the members line and the avatar.
                loaded = groupRepository.getGroup(groupId, this)
                if (loaded === suspended) {
                    return suspended
                }
            }
            1 -> {
                result.getOrThrow()
                loaded = result.getOrNull()
            }
            2 -> {
                result.getOrThrow()
                return Unit
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        // As an example of the title fallback, a group named "  " with args.title "Family" gives
        // the title Family. No group and a null args.title give an empty title.
        val group = loaded as ChatGroupEntity?
        var title: String? = group?.name
        // The title falls back in order: the group name, unless it is blank; then
        // args.title; then an empty title.
        if (title != null && title.isBlank()) {
            title = null
        }
        if (title == null) {
            title = args.title ?: ""
        }
        val uiState = viewModel.uiState
        // The cast requires uiState to hold a GroupChatUiState. The copy replaces only the header
        // and keeps every other field.
        val current = uiState.value as GroupChatUiState
        // With no group loaded, both the members line and the avatar url are null.
        val membersText = if (group != null) {
            // The members line is the group_chat_members string filled with the group's
            // memberCount.
            viewModel.context.getString(R.string.group_chat_members, group.memberCount)
        } else {
            null
        }
        val avatarUrl = group?.avatarUrl
        val header = GroupChatHeader(title, membersText, avatarUrl, true, false, true)
        uiState.value = current.copy(header = header)
        // scope!! needs slotB to be set, and create fills it from its value argument for this
        // case. The ChatLaunchBlocks coroutine runs on its own, and this body does not wait for
        // it.
        scope!!.launch(block = ChatLaunchBlocks(viewModel, args, null, 0) as suspend CoroutineScope.() -> Unit)
        Timber.d(null as String?)
        val dao = groupRepository.database.groupMessageDao()
        // The flow watches only the GroupMessageEntity table. Room reruns the query built from
        // groupId whenever that table changes.
        val messages = CoroutinesRoom.createFlow(dao.database, false, arrayOf("GroupMessageEntity"), QueryBlocks(groupId, 11))
        val collectBlock = ChatCollectBlocks(viewModel, receiver as ParseUser?, null, 0)
        // slotB is cleared so the scope is not held during the collection. State 2 returns once
        // the messages collection ends.
        slotB = null
        label = 2
        // collectLatest cancels the block still running for an older list when a newer list
        // arrives, so only the latest message list is handled to the end.
        if (suspend { messages.collectLatest(collectBlock as suspend (Any?) -> Unit) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
            return suspended
        }
        return Unit
    }

    /**
     * Saves a new image for the wearer through the profile repository. It posts UPDATING_SUCCESS
     * or UPDATING_ERROR to updateState, both tagged ProfileUpdate.UpdateImage and both carrying
     * the wearer.
     */
    private fun updateProfileImage(result: Result<Any?>): Any? {
        val wearer = slotF as Wearer
        val viewModel = slotC as ProfileViewModel
        val updateState = viewModel.updateState
        val profileRepository = viewModel.profileRepository
        val unit = Unit
        val outcome: Any? = when (label) {
            0 -> {
                result.getOrThrow()
                val image = receiver as String?
                try {
                    slotB = null
                    label = 1
                    val updated = profileRepository.updateImage(wearer, image, this)
                    val suspended = COROUTINE_SUSPENDED
                    if (updated === suspended) {
                        return suspended
                    }
                    // Only whether the update throws matters here. Its returned value is dropped,
                    // and success is recorded as Unit.
                    unit
                } catch (t: Throwable) {
                    Result.Failure(t)
                }
            }
            1 -> try {
                result.getOrThrow()
                unit
            } catch (t: Throwable) {
                Result.Failure(t)
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        val update = ProfileUpdate.UpdateImage
        if (outcome !is Result.Failure) {
            // On success the wearer is posted as it stands after the repository update, new image
            // included.
            updateState.postValue(UiState(UiStatus.UPDATING_SUCCESS, wearer, update))
        }
        val failure = (outcome as? Result.Failure)?.exception
        if (failure != null) {
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.log("Error updating profile image")
            crashlytics.recordException(failure)
            // Unsaved changes on the wearer are discarded on failure, so the error state carries
            // the wearer without the new image.
            if (wearer.isDirty()) {
                wearer.revert()
            }
            updateState.postValue(UiState(UiStatus.UPDATING_ERROR, wearer, update))
        }
        return unit
    }

    /**
     * Builds a fresh ContinuationBlocks for a new run from this instance's fields, passing on only
     * the slots each case reads. Several cases also store the value argument in slotB, or in slotC
     * for case 16, where their bodies find the scope or the collector. Any caseId not listed
     * throws IllegalArgumentException.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val e = receiver
        return when (caseId) {
            // Cases 0 and 1 need only the view model from slotF and the member id list from
            // receiver. Their bodies fill slotB and slotC themselves.
            0 -> ContinuationBlocks(slotF as AddGroupMembersViewModel?, e as List<*>?, completion, 0)
            1 -> ContinuationBlocks(slotF as GroupMembersViewModel?, e as List<*>?, completion, 1)
            2 -> ContinuationBlocks(
                slotB as Flow<Any?>?, slotC as Flow<Any?>?, slotF as ChatListViewModel?, e as ParseUser?, completion, 2
            )
            3 -> ContinuationBlocks(slotC as ChatRepository?, slotF as Wearer?, e as ParseUser?, completion, 3)
                .also { it.slotB = value }
            6 -> ContinuationBlocks(
                slotB as SignUpHandler?, slotC as MutableLiveData<Any?>?, slotF as GoogleSignUpService?, e as HashMap<*, *>?,
                completion, 6
            )
            10 -> ContinuationBlocks(
                slotB as DeletionViewModel?, slotC as String?, slotF as String?, e as String?, completion, 10
            )
            13 -> ContinuationBlocks(
                slotC as SubscriptionViewModel?, slotF as LinkedHashMap<*, *>?, e as String?, completion, 13
            ).also { it.slotB = value }
            14 -> ContinuationBlocks(slotC as SubscriptionViewModel?, slotF as ParseUser?, e as String?, completion, 14)
                .also { it.slotB = value }
            15 -> ContinuationBlocks(
                slotC as SubscriptionPlansViewModel?, slotF as String?, e as String?, completion, 15
            ).also { it.slotB = value }
            16 -> ContinuationBlocks(slotF as SubscriptionPlansViewModel?, e as Subscription?, completion, 16)
                .also { it.slotC = value }
            23 -> ContinuationBlocks(slotC as SimTransferViewModel?, slotF as String?, e as String?, completion, 23)
            25 -> ContinuationBlocks(
                slotC as GroupChatViewModel?, slotF as GroupChatArgs?, e as ParseUser?, completion, 25
            ).also { it.slotB = value }
            28 -> ContinuationBlocks(slotC as ProfileViewModel?, slotF as Wearer?, e as String?, completion, 28)
                .also { it.slotB = value }
            else -> throw IllegalArgumentException("No coroutine body for caseId $caseId")
        }
    }

    /**
     * Dispatches on caseId. Cases 0, 1, 2, 3 and 6 run inline below, and the other listed cases go
     * to the private helpers. A caseId with no body falls out of the when and throws
     * IllegalArgumentException.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val unit = Unit
        val suspended = COROUTINE_SUSPENDED
        when (caseId) {
            // Loads the members that can be added to a group. These are the members for the ids
            // plus the members found through the watch users' watches, deduplicated by id and with
            // excludedIds removed. An availability state and the loading flag are posted around
            // the work.
            0 -> {
                val memberIds = receiver as List<*>?
                val viewModel = slotF as AddGroupMembersViewModel
                val errorText = viewModel.errorText
                val memberRepository = viewModel.memberRepository
                val isLoading = viewModel.isLoading
                val resumeAt = label
                // Only labels 0 and 1 are valid. Label 1 skips the loading setup because it
                // already ran before the suspension.
                if (resumeAt == 0) {
                    result.getOrThrow()
                    isLoading.postValue(true)
                    errorText.postValue(null)
                } else if (resumeAt != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The inner catch handles Exception and falls through to the final isLoading
                // reset. The outer catch handles any other Throwable by resetting isLoading and
                // rethrowing, so the flag is cleared either way.
                try {
                    try {
                        val watchUsers: List<*>
                        val candidates: List<*>
                        // When no watch user has a watch, the background lookup is skipped and
                        // watchMembers stays emptyList<Any?>() for the merge below.
                        var watchMembers: Any? = emptyList<Any?>()
                        if (resumeAt == 0) {
                            watchUsers = GroupMemberRepository.watchUsersOf(memberIds)
                            Timber.d(null as String?)
                            val wearers = ArrayList<Any?>()
                            for (user in watchUsers) {
                                val watch = (user as WatchUser).getWatch()
                                if (watch != null) {
                                    wearers.add(watch)
                                }
                            }
                            candidates = GroupMemberRepository.membersOf(memberIds)
                            // watchUsers and candidates are parked in slotB and slotC because
                            // state 1 needs both after the lookup resumes.
                            slotB = watchUsers
                            slotC = candidates
                            // label is set to 1 even when no lookup starts. In that case
                            // watchMembers stays the empty list, and the body carries on within
                            // the same call.
                            label = 1
                            if (wearers.isNotEmpty()) {
                                watchMembers = suspend {
                                    withContext(
                                        memberRepository.dispatcher,
                                        SuspendBlocks(wearers, memberRepository, null, 3) as suspend CoroutineScope.() -> Any?
                                    )
                                }.startCoroutineUninterceptedOrReturn(this)
                            }
                            if (watchMembers === suspended) {
                                return suspended
                            }
                        } else {
                            // Both lists are read back as ArrayList, so watchUsersOf and membersOf
                            // must have returned ArrayLists, or these casts fail on resume.
                            candidates = slotC as ArrayList<*>
                            watchUsers = slotB as ArrayList<*>
                            result.getOrThrow()
                            watchMembers = result.getOrNull()
                        }
                        // Candidates come before watch members, so on a duplicate id the candidate
                        // copy is kept. For example, candidates [id1] and watch members [id1, id2]
                        // give [id1 from candidates, id2].
                        val combined = (candidates as Collection<Any?>) + (watchMembers as List<Any?>)
                        val seenIds = HashSet<Any?>()
                        val distinct = ArrayList<Any?>()
                        for (member in combined) {
                            // seenIds.add returns false for an id already seen, so only the first
                            // member with each id is kept.
                            if (seenIds.add((member as GroupMember).id)) {
                                distinct.add(member)
                            }
                        }
                        val available = ArrayList<Any?>()
                        for (member in distinct) {
                            // excludedIds is checked after deduplication, so an excluded id is
                            // dropped whichever list its kept copy came from.
                            if (!viewModel.excludedIds.contains((member as GroupMember).id)) {
                                available.add(member)
                            }
                        }
                        Timber.d(null as String?)
                        // Availability is decided in order. No watch users at all gives
                        // NO_COMPATIBLE_WATCHES even when plain members exist; after that, an
                        // empty filtered list gives NO_AVAILABLE_MEMBERS. For example, two watch
                        // users whose members are all in excludedIds give NO_AVAILABLE_MEMBERS.
                        viewModel.availability.postValue(
                            if (watchUsers.isEmpty()) {
                                MemberAvailability.NO_COMPATIBLE_WATCHES
                            } else if (available.isEmpty()) {
                                MemberAvailability.NO_AVAILABLE_MEMBERS
                            } else {
                                MemberAvailability.AVAILABLE
                            }
                        )
                        viewModel.availableMembers.postValue(available)
                    } catch (e: Exception) {
                        Timber.e(null as String?)
                        val crashlytics = FirebaseCrashlytics.getInstance()
                        crashlytics.log("AddGroupMembersViewModel: Error loading members")
                        crashlytics.recordException(e)
                        // A failure with no message shows the error_loading_members string
                        // instead.
                        val message = e.message ?: viewModel.context.getString(R.string.error_loading_members)
                        errorText.postValue(message)
                    }
                } catch (t: Throwable) {
                    isLoading.postValue(false)
                    throw t
                }
                isLoading.postValue(false)
                return unit
            }
            // Follows the loading steps of case 0, but for listing a group's members. Values are
            // set with setValue, which LiveData allows only on the main thread, no ids are
            // excluded, and a failure falls back to membersOf(memberIds).
            1 -> {
                val memberIds = receiver as List<*>?
                val viewModel = slotF as GroupMembersViewModel
                val members = viewModel.members
                val availability = viewModel.availability
                val errorText = viewModel.errorText
                val memberRepository = viewModel.memberRepository
                val isLoading = viewModel.isLoading
                val resumeAt = label
                if (resumeAt == 0) {
                    result.getOrThrow()
                    // isLoading and errorText are set only on the first entry. A resume at label 1
                    // goes straight to the merge.
                    isLoading.setValue(true)
                    errorText.setValue(null)
                } else if (resumeAt != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    try {
                        val watchUsers: List<*>
                        val candidates: List<*>
                        var watchMembers: Any? = emptyList<Any?>()
                        if (resumeAt == 0) {
                            watchUsers = GroupMemberRepository.watchUsersOf(memberIds)
                            Timber.d(null as String?)
                            val wearers = ArrayList<Any?>()
                            for (user in watchUsers) {
                                val watch = (user as WatchUser).getWatch()
                                if (watch != null) {
                                    wearers.add(watch)
                                }
                            }
                            candidates = GroupMemberRepository.membersOf(memberIds)
                            slotB = watchUsers
                            slotC = candidates
                            label = 1
                            if (wearers.isNotEmpty()) {
                                watchMembers = suspend {
                                    withContext(
                                        memberRepository.dispatcher,
                                        SuspendBlocks(wearers, memberRepository, null, 3) as suspend CoroutineScope.() -> Any?
                                    )
                                }.startCoroutineUninterceptedOrReturn(this)
                            }
                            if (watchMembers === suspended) {
                                return suspended
                            }
                        } else {
                            candidates = slotC as ArrayList<*>
                            watchUsers = slotB as ArrayList<*>
                            result.getOrThrow()
                            watchMembers = result.getOrNull()
                        }
                        val combined = (candidates as Collection<Any?>) + (watchMembers as List<Any?>)
                        val seenIds = HashSet<Any?>()
                        val distinct = ArrayList<Any?>()
                        for (member in combined) {
                            if (seenIds.add((member as GroupMember).id)) {
                                distinct.add(member)
                            }
                        }
                        // Unlike the add-members case, no excludedIds filter applies here, so
                        // every distinct member is listed.
                        Timber.d(null as String?)
                        availability.setValue(
                            if (watchUsers.isEmpty()) {
                                MemberAvailability.NO_COMPATIBLE_WATCHES
                            } else if (distinct.isEmpty()) {
                                MemberAvailability.NO_AVAILABLE_MEMBERS
                            } else {
                                MemberAvailability.AVAILABLE
                            }
                        )
                        members.setValue(distinct)
                    } catch (e: Exception) {
                        // On failure the error text is still shown, but members fall back to
                        // membersOf(memberIds). Availability is AVAILABLE when that list is
                        // non-empty and NO_COMPATIBLE_WATCHES otherwise.
                        Timber.e(null as String?)
                        val message = e.message ?: viewModel.context.getString(R.string.error_loading_members)
                        errorText.setValue(message)
                        // The fallback call sits outside the inner try. If it fails, the outer
                        // catch resets isLoading and rethrows.
                        val fallback = GroupMemberRepository.membersOf(memberIds)
                        availability.setValue(
                            if (fallback.isEmpty()) {
                                MemberAvailability.NO_COMPATIBLE_WATCHES
                            } else {
                                MemberAvailability.AVAILABLE
                            }
                        )
                        members.setValue(fallback)
                    }
                } catch (t: Throwable) {
                    isLoading.setValue(false)
                    throw t
                }
                isLoading.setValue(false)
                return unit
            }
            // Combines the chat flow from slotB with the cached chat flow from slotC through
            // ChatListMerge and collects the merged values. A failure during collection is logged
            // and shown as errorMessage, and isLoading is cleared.
            2 -> {
                val viewModel = slotF as ChatListViewModel
                val failure: Exception = when (label) {
                    0 -> {
                        result.getOrThrow()
                        try {
                            val chats = slotB as Flow<Any?>?
                            val cachedChats = slotC as Flow<Any?>?
                            val merge = ChatListMerge(viewModel, receiver as ParseUser?, null)
                            val collector = CollectorBlocks(viewModel, 1)
                            label = 1
                            // Both chat flows are combined through ChatListMerge and fed to the
                            // collector.
                            val combined = suspend {
                                // A missing flow makes the !! throw NullPointerException, which
                                // the catch below handles like any other collection failure.
                                combine(chats!!, cachedChats!!, merge as suspend (Any?, Any?) -> Any?)
                                    .collect(collector as FlowCollector<Any?>)
                            }.startCoroutineUninterceptedOrReturn(this)
                            // combine emits whenever either flow emits once both have produced a
                            // value, so this call stays suspended for as long as the flows keep
                            // going.
                            return if (combined === suspended) suspended else unit
                        } catch (e: Exception) {
                            e
                        }
                    }
                    // Label 1 resumes when collection ends. A normal end returns, and a failure
                    // goes to the error handling below.
                    1 -> try {
                        result.getOrThrow()
                        return unit
                    } catch (e: Exception) {
                        e
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                // A failure while collecting is logged, its message is shown and loading is
                // cleared.
                Timber.e(failure, "ChatListViewModel: Error collecting chat list flows")
                viewModel.errorMessage.postValue(failure.message)
                viewModel.isLoading.postValue(false)
                return unit
            }
            // Loads the chat for the wearer and the user and derives its id with chatIdFor. It
            // then forwards the chat rows for that id to the collector from slotB until the flow
            // ends.
            3 -> {
                val user = receiver as ParseUser?
                val wearer = slotF as Wearer
                val repository = slotC as ChatRepository
                val collector = slotB as FlowCollector<Any?>?
                val loaded: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        slotB = collector
                        label = 1
                        loaded = repository.loadChat(wearer, user, this)
                        if (loaded === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        result.getOrThrow()
                        loaded = result.getOrNull()
                    }
                    2 -> {
                        result.getOrThrow()
                        return unit
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                val chat = loaded as ChatRoom?
                val chatId = ChatRepository.chatIdFor(chat, wearer, user)
                Timber.d(null as String?)
                val dao = repository.database.chatDao()
                // The flow watches only the ChatEntity table, so any change there reruns the query
                // built from chatId.
                val chatFlow = CoroutinesRoom.createFlow(dao.database, false, arrayOf("ChatEntity"), QueryBlocks(chatId, 2))
                slotB = null
                label = 2
                // label has already moved to 2 when a ThrowingCollector's stored exception is
                // thrown here, so nothing is collected for it.
                if (collector is ThrowingCollector) {
                    throw collector.e
                }
                val collected = (chatFlow::collect as (Any?, Continuation<Any?>) -> Any?)(collector, this)
                return if (collected === suspended) suspended else unit
            }
            // Runs the Google sign-up on Dispatchers.IO through LaunchedBlocks case 5. The outcome
            // goes to the handler with resultState: onSuccess with the signed-in user, or onError
            // with the failure.
            6 -> {
                val resultState = slotC as MutableLiveData<Any?>?
                val handler = slotB as SignUpHandler
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        try {
                            val signUp = LaunchedBlocks(
                                slotF as GoogleSignUpService?, handler, receiver as HashMap<*, *>?, null, 5
                            )
                            label = 1
                            // withContext suspends this body until the sign-up block finishes on
                            // the IO dispatcher. Label 1 then checks its result.
                            if (suspend { withContext(Dispatchers.IO, signUp as suspend CoroutineScope.() -> Any?) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                                return suspended
                            }
                        } catch (e: Exception) {
                            // Every Exception from the sign-up goes to handler.onError, and none
                            // leaves this coroutine.
                            handler.onError(resultState, e)
                            return unit
                        }
                    }
                    // A failed sign-up delivered on resume goes to onError just like one thrown
                    // before suspending.
                    1 -> try {
                        result.getOrThrow()
                    } catch (e: Exception) {
                        handler.onError(resultState, e)
                        return unit
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                try {
                    // Sign-up counts as success only if a current user exists afterwards.
                    // Otherwise onError gets an IllegalStateException.
                    val currentUser = ParseUser.getCurrentUser()
                    if (currentUser != null) {
                        handler.onSuccess(resultState, SignedInUser(currentUser))
                        return unit
                    }
                    handler.onError(resultState, IllegalStateException("Google sign up returned no current user"))
                    return unit
                } catch (e: Exception) {
                    handler.onError(resultState, e)
                    return unit
                }
            }
            // Each remaining case hands its whole resume, label handling included, to its helper.
            10 -> return deleteRemoteFile(result)
            13 -> return createSubscriptionUserInfo(result)
            14 -> return loadSubscriptionUserInfo(result)
            15 -> return submitPromoCode(result)
            16 -> return filterUpgradePlans(result)
            23 -> return checkSimAvailability(result)
            25 -> return loadGroupChat(result)
            28 -> return updateProfileImage(result)
        }
        // Reached for any caseId not listed above. For example, caseId 4 throws here with a
        // message naming 4.
        throw IllegalArgumentException("No coroutine body for caseId $caseId")
    }
}
