/*
 * Turns a JSON dump of a view tree into a 30-slot float vector of keyword, regex and rule matches.
 * It also carries single-method cases chosen through its interfaces: log gating, byte wrapping, a
 * clock, token refresh constants, Tink key and parameter (de)serialisation, stack-trace trimming,
 * a permission check, a four-values-to-three-characters decoder and flag reads. The companion's
 * extractFeatures drives the feature path and needs loadRules to have run first. It prunes a copy
 * of the tree with markInteracted, sums per-node vectors from extractElementFeatures, finds the
 * flagged node and adds extractPageFeatures. The companion's lateinit maps and rules object are
 * shared state that matchesRule reads. Each public feature and rule method first checks
 * ClassCache.disabledClasses and passes any Throwable to ClassCache.recordFailure, answering null,
 * false or nothing instead of throwing.
 */
package unnamed

// Library-internal cases moved out of FeatureExtractor (0-3, 14-20 (companion instances) and the kind-free members: Facebook suggested-events feature extraction and rules, Firebase Auth token info, Tink HPKE key (de)serialisers, measurement flags, Dynamite permission check, stack-trace trimming, base32 decoding): no app code creates them; left out of the build, see README
import android.content.Context
import android.util.Log
import android.util.Patterns
import com.google.android.gms.internal.firebase_auth_api.zzale
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.security.GeneralSecurityException
import java.time.Instant
import java.util.Locale
import java.util.regex.Pattern

/**
 * Only flagValue reads mode; every other override behaves the same whatever the mode.
 */
class FeatureExtractorLibraryCases(@JvmField val mode: Int) : TokenRefreshInfo, SubscriptionOperations, StackTraceTrimmer,
  SuccessContinuation<Void?, Boolean>, SymbolEncoder, ByteArrayConverter, PermissionOperations, MomentClock,
  FlagSupplier, PermissionPolicy, ParametersProtoParser, KeyProtoSerializer, KeyProtoParser {
  /**
   * Returns true at the first needle found as a case-sensitive substring of any haystack entry, so
   * callers lowercase the haystack and pass lowercase needles; empty arrays give false. Example:
   * needles ["tel", "phone"] against ["phone number", ""] return true on "phone".
   */
  fun matchesAny(
    needles: Array<String>,
    haystack: Array<String>
  ): Boolean {
    if (!ClassCache.disabledClasses.contains(this))
      try {
        for (needle in needles)
          for (hay in haystack)
            if (hay.contains(needle, ignoreCase = false))
              return true
      } catch (t: Throwable) {
        ClassCache.recordFailure(this, t)
      }
    return false
  }

  /**
   * stack is the sibling list that markInteracted collected and view is the flagged node; each
   * slot ends as a count, a 0/1 flag or a fixed value.
   */
  fun extractPageFeatures(
    view: JSONObject,
    stack: JSONArray,
    screenName: String,
    viewJson: String,
    lowerText: String
  ): FloatArray? {
    val stackList = stack.list
    if (ClassCache.disabledClasses.contains(this)) return null

    try {
      val features = FloatArray(30)
      for (i in 0 until 30) features[i] = 0F
      val depth = stackList.size
      // With the flagged view and two siblings in stack (size 3), slot 3 is 2; a stack of zero or
      // one entries gives 0.
      features[3] = if (depth > 1) (depth - 1).toFloat() else 0F
      try {
        for (i in 0 until stackList.size) {
          val el = stack.get(i)
          if (!ClassCache.disabledClasses.contains(this)) {
            try {
              // A sibling without a readable classtypebitmask counts as mask 0.
              val mask = try {
                el.getInt("classtypebitmask")
              } catch (e: Exception) {
                0
              }
              // Shifting bit 0 left by 5 is positive exactly when bit 0 is set: mask 33 gives 32
              // and is counted, while mask 32 gives 0 and is not.
              if (((mask and 1) shl 5) > 0)
                features[9] += 1F
            } catch (t: Throwable) {
              ClassCache.recordFailure(this, t)
            }
          }
        }
      } catch (e: JSONException) {
      }
      // Slots 13 and 14 are fixed at -1, and slots never assigned below, such as 23 and 26, stay
      // 0.
      features[13] = -1F
      features[14] = -1F
      // PAGE_TITLE rules and the shop regex see the screen name and the lowercased text joined by
      // a bar, e.g. "checkout|pay now".
      val key = "$screenName|$lowerText"
      val btnText = StringBuilder()
      val hintText = StringBuilder()
      // Text and hints come only from the flagged node and its descendants, not from the whole
      // tree.
      collectText(view, btnText, hintText)
      val buttonText = btnText.toString()
      val hintTextStr = hintText.toString()
      // Rule slots stay 0 whenever no rule regex is loaded for that event and text type.
      features[15] =
        if (matchesRule("COMPLETE_REGISTRATION", "BUTTON_TEXT", buttonText)) 1F else 0F
      features[16] =
        if (matchesRule("COMPLETE_REGISTRATION", "PAGE_TITLE", key)) 1F else 0F
      // BUTTON_ID rules are matched against the collected hint text.
      features[17] =
        if (matchesRule("COMPLETE_REGISTRATION", "BUTTON_ID", hintTextStr)) 1F else 0F
      // Slots 18 to 21 scan viewJson, the serialised pruned tree, so both keys and values of any
      // node can match; a "password" key alone sets slot 18.
      features[18] = if (viewJson.contains("password", false)) 1F else 0F
      features[19] =
        if (matchesRegex("(?i)(confirm.*password)|(password.*(confirmation|confirm)|confirmation)", viewJson)) 1F else 0F
      features[20] =
        if (matchesRegex("(?i)(sign in)|login|signIn", viewJson)) 1F else 0F
      features[21] =
        if (matchesRegex(
            "(?i)(sign.*(up|now)|registration|register|(create|apply).*(profile|account)|open.*account|account.*(open|creation|application)|enroll|join.*now)",
            viewJson
          )
        ) 1F else 0F
      features[22] =
        if (matchesRule("PURCHASE", "BUTTON_TEXT", buttonText)) 1F else 0F
      features[24] =
        if (matchesRule("PURCHASE", "PAGE_TITLE", key)) 1F else 0F
      // Slot 25 tests the button text and slot 27 the title text; \Z lets "add to" or "update"
      // match at the very end of the text as well as before whitespace.
      features[25] =
        if (matchesRegex("(?i)add to(\\s|\\Z)|update(\\s|\\Z)|cart", buttonText)) 1F else 0F
      features[27] =
        if (matchesRegex("(?i)add to(\\s|\\Z)|update(\\s|\\Z)|cart|shop|buy", key)) 1F else 0F
      features[28] =
        if (matchesRule("LEAD", "BUTTON_TEXT", buttonText)) 1F else 0F
      features[29] =
        if (matchesRule("LEAD", "PAGE_TITLE", key)) 1F else 0F
      return features
    } catch (t: Throwable) {
      ClassCache.recordFailure(this, t)
    }
    return null
  }

  /**
   * Counts keyword and input-type hits for this node and, through recursion, adds every
   * descendant's vector, so each slot totals over the subtree. Example: a node with text "Total"
   * whose one child has hint "Price" ends with slot 0 equal to 2.
   */
  fun extractElementFeatures(viewJson: JSONObject): FloatArray? {
    if (ClassCache.disabledClasses.contains(this)) return null

    try {
      val features = FloatArray(30)
      for (i in 0 until 30) features[i] = 0F
      val text = viewJson.optString("text", "")
      // Lowercasing uses the device's default locale.
      val textLower = text.lowercase(Locale.getDefault())
      val hint = viewJson.optString("hint", "")
      val hintLower = hint.lowercase(Locale.getDefault())
      val className = viewJson.optString("classname", "").lowercase(Locale.getDefault())
      // A missing or non-integer inputtype becomes -1, so slot 5 counts only nodes that carry one.
      val inputType = try { viewJson.getInt("inputtype") } catch (e: Exception) { -1 }
      val haystack = arrayOf(textLower, hintLower)
      if (matchesAny(arrayOf("$", "amount", "price", "total"), haystack))
        features[0] += 1F
      if (matchesAny(arrayOf("password", "pwd"), haystack))
        features[1] += 1F
      if (matchesAny(arrayOf("tel", "phone"), haystack))
        features[2] += 1F
      if (matchesAny(arrayOf("search"), haystack))
        features[4] += 1F
      if (inputType >= 0) features[5] += 1F
      if (inputType == 2 || inputType == 3) features[6] += 1F
      if (inputType == 32 || Patterns.EMAIL_ADDRESS.matcher(textLower).matches())
        features[7] += 1F
      if (className.contains("checkbox", false))
        features[8] += 1F
      val completionKeywords = arrayOf("complete", "confirm", "done", "submit")
      // Completion words are looked for in the text only, not in the hint.
      if (matchesAny(completionKeywords, arrayOf(textLower)))
        features[10] += 1F
      if (className.contains("radio", false) && className.contains("button", false))
        features[12] += 1F
      try {
        // A node without a childviews array leaves the loop through a caught exception; after a
        // JSONException the node keeps the features it already gathered.
        val children = viewNodeChildren(viewJson)
        for (i in children.list.indices) {
          // A child that returns null leaves the sum unchanged, because addFeatures catches the
          // failure before changing any slot.
          val childFeatures = extractElementFeatures(children.get(i))
          addFeatures(features, childFeatures)
        }
      } catch (e: JSONException) {
      }
      return features
    } catch (t: Throwable) {
      ClassCache.recordFailure(this, t)
    }
    return null
  }

  // Reads the children array; a missing array fails with a NullPointerException.
  private fun viewNodeChildren(viewNode: JSONObject): JSONArray = viewNode.getJSONArray("childviews")!!

  /**
   * find lets the pattern match anywhere in text. The pattern is compiled again on every call, and
   * an invalid pattern is recorded and answered with false.
   */
  fun matchesRegex(pattern: String, text: String): Boolean {
    if (ClassCache.disabledClasses.contains(this)) return false
    try {
      val regex = Pattern.compile(pattern)
      val matcher = regex.matcher(text)
      return matcher.find()
    } catch (t: Throwable) {
      ClassCache.recordFailure(this, t)
    }
    return false
  }

  // Keeps only the branches that lead to an interacted view; the interacted view's siblings go to stackCollector.
  fun markInteracted(viewNode: JSONObject, stackCollector: JSONArray): Boolean {
    if (ClassCache.disabledClasses.contains(this)) return false

    try {
      val isInteracted = try {
        viewNode.getBoolean("is_interacted")
      } catch (e: Exception) {
        false
      }
      // A node that is itself flagged is reported at once, without touching its subtree.
      if (isInteracted) return true
      val children = viewNodeChildren(viewNode)
      var childInteracted = false
      for (i in 0 until children.list.size) {
        val child = children.get(i)
        val flagged = try {
          child.getBoolean("is_interacted")
        } catch (e: Exception) {
          false
        }
        if (flagged) {
          childInteracted = true
          break
        }
      }
      val previousChildren = JSONArray()
      // When a direct child is flagged, all children, the flagged one included, go to
      // stackCollector and this node's childviews is left as it is.
      if (childInteracted) {
        for (i in 0 until children.list.size)
          stackCollector.add(children.get(i))
      } else {
        // Otherwise each child is searched recursively, and childviews is replaced by just the
        // children that lead to a flagged node. Example: children [A, B] where only B has a
        // flagged descendant leave childviews [B].
        for (i in 0 until children.list.size) {
          val child = children.get(i)
          if (markInteracted(child, stackCollector)) {
            previousChildren.add(child)
            childInteracted = true
          }
        }
        // The put runs even when nothing matched, so such a node ends with an empty childviews.
        viewNode.put("childviews", previousChildren)
      }
      return childInteracted
    } catch (e: JSONException) {
    } catch (t: Throwable) {
      ClassCache.recordFailure(this, t)
    }
    return false
  }

  /**
   * Searches depth-first, parent before children and left to right, and returns the first node
   * whose is_interacted is true. It answers null when no node is flagged or an exception ends the
   * search; a branch without childviews simply yields null for that branch.
   */
  fun findInteractedView(viewNode: JSONObject): JSONObject? {
    if (ClassCache.disabledClasses.contains(this)) return null
    try {
      val isInteracted = try {
        viewNode.getBoolean("is_interacted")
      } catch (e: Exception) {
        false
      }
      if (isInteracted) return viewNode
      val children = viewNode.getJSONArray("childviews")
      if (children != null) {
        for (i in children.list.indices) {
          val child = children.get(i)
          val found = findInteractedView(child)
          if (found != null) return found
        }
      }
    } catch (e: JSONException) {
    } catch (t: Throwable) {
      ClassCache.recordFailure(this, t)
    }
    return null
  }

  /**
   * Adds source into target slot by slot, in place, over target's length; a null array or a
   * shorter source raises an exception that is recorded after any slots already added.
   */
  fun addFeatures(target: FloatArray?, source: FloatArray?) {
    if (ClassCache.disabledClasses.contains(this)) return
    try {
      for (i in target!!.indices) target[i] += source!![i]
    } catch (t: Throwable) {
      ClassCache.recordFailure(this, t)
    }
  }

  /**
   * The lookup goes rulesForLanguage, then the ENGLISH code, rulesForEvent, the event code,
   * positiveRules and the text-type code. Example: PURCHASE with BUTTON_TEXT reads keys "1", "6"
   * and "1", and the string found there is used as the regex. Before loadRules sets the lateinit
   * fields, reading them throws, which is recorded and answered with false.
   */
  fun matchesRule(eventType: String, textType: String, text: String): Boolean {
    if (ClassCache.disabledClasses.contains(this)) return false
    try {
      val rules = rules
      val expression = rules
        .optJSONObject("rulesForLanguage")
        ?.optJSONObject(languageInfo["ENGLISH"])
        ?.optJSONObject("rulesForEvent")
        ?.optJSONObject(eventInfo[eventType])
        ?.optJSONObject("positiveRules")
        ?.optString(textTypeInfo[textType], null)
      if (expression != null) {
        return matchesRegex(expression, text)
      }
    } catch (t: Throwable) {
      ClassCache.recordFailure(this, t)
    }
    return false
  }

  /**
   * Ignores its input and completes at once with true.
   */
  override fun then(v: Void?): Task<Boolean> {
    return Tasks.forResult(true)
  }

  /**
   * Appends each non-empty lowercased text to buttonText and each hint to hintText, each followed
   * by a space, visiting a node before its children. Example: a node with text "Sign Up" whose
   * child has hint "Email" gives "sign up " and "email ".
   */
  fun collectText(
    viewNode: JSONObject,
    buttonText: StringBuilder,
    hintText: StringBuilder
  ) {
    if (ClassCache.disabledClasses.contains(this)) return
    try {
      val text = viewNode.optString("text", "").lowercase(Locale.getDefault())
      val hint = viewNode.optString("hint", "").lowercase(Locale.getDefault())
      if (text.isNotEmpty()) {
        buttonText.append(text)
        buttonText.append(" ")
      }
      if (hint.isNotEmpty()) {
        hintText.append(hint)
        hintText.append(" ")
      }
      val children = viewNode.getJSONArray("childviews")
      if (children != null) {
        for (i in children.list.indices) {
          // A child that fails as JSON is skipped and the remaining children are still visited.
          try {
            val child = children.get(i)
            collectText(child, buttonText, hintText)
          } catch (e: JSONException) {
          }
        }
      }
    } catch (t: Throwable) {
      ClassCache.recordFailure(this, t)
    }
  }

  fun logVerbose(message: String) {
    if (isLoggable(Log.VERBOSE)) {
      Log.v("FirebaseCrashlytics", message, null)
    }
  }

  fun logWarning(message: String, exception: Exception?) {
    if (isLoggable(Log.WARN)) {
      Log.w("FirebaseCrashlytics", message, exception)
    }
  }

  fun logDebug(message: String) {
    if (isLoggable(Log.DEBUG)) {
      Log.d("FirebaseCrashlytics", message, null)
    }
  }

  /**
   * True for INFO and above regardless of settings, so logWarning always writes; logVerbose and
   * logDebug write only when Log.isLoggable allows their level for the "FirebaseCrashlytics" tag.
   */
  fun isLoggable(level: Int): Boolean {
    return Log.INFO <= level || Log.isLoggable("FirebaseCrashlytics", level)
  }

  override fun dataClass(): Class<*> {
    return InputStream::class.java
  }

  /**
   * The stream type matches the InputStream class that dataClass reports.
   */
  override fun convert(bytes: ByteArray): Any {
    return ByteArrayInputStream(bytes)
  }

  /**
   * Moments.fromEpoch takes the nanosecond part first and the epoch seconds second.
   */
  override fun now(): Moment {
    val instant = Instant.now()
    return Moments.fromEpoch(instant.nano, instant.epochSecond)
  }

  /**
   * grantType and graphPath are fixed strings, the same for every mode.
   */
  override fun grantType(): String {
    return "ig_refresh_token"
  }

  override fun graphPath(): String {
    return "refresh_access_token"
  }

  /**
   * Accepts only the ChaCha20Poly1305 key type URL. The template value is parsed only to check its
   * format and the result is dropped, so the parameters carry just the variant taken from the
   * output prefix type; a parse failure becomes a GeneralSecurityException.
   */
  @Throws(GeneralSecurityException::class)
  override fun parseParameters(serialization: ParametersProto): CryptoParameters? {
    val template = serialization.keyTemplate as TemplateProto
    if (template.typeUrl() == "type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key") {
      try {
        ChaChaKeyFormatProto.parseFrom(template.value(), ProtoRegistry.empty)
      } catch (e: zzale) {
        throw GeneralSecurityException("Parsing ChaCha20Poly1305Parameters failed: ", e)
      }
      val variant = ChaChaVariants.fromPrefixType(template.outputPrefixType())
      return ChaChaParameters(variant)
    }
    // Any other type URL goes to Failures.reject, and null is returned only if that call comes
    // back.
    Failures.reject("Wrong type URL in call to ChaCha20Poly1305ProtoSerialization.parseParameters: " + template.typeUrl())
    return null
  }

  /**
   * Builds an HpkePrivateKey proto from the key: copyOnWrite precedes each of the three changes
   * made to builder.instance.
   */
  @Throws(GeneralSecurityException::class)
  override fun serializeKey(key: CryptoKey): KeyProtoData {
    val privateKey = key as HpkeKey
    val builder = HpkeKeyProto.newBuilder()
    builder.copyOnWrite()
    HpkeKeyProto.resetVersion(builder.instance as HpkeKeyProto)
    val publicKeyProto = HpkeSerialization.toPublicKeyProto(privateKey.publicKey)
    builder.copyOnWrite()
    HpkeKeyProto.setPublicKey(builder.instance as HpkeKeyProto, publicKeyProto)
    // The private key bytes go into a byte string covering their full length from offset 0.
    val privateBytes = (privateKey.privateKeyBytes.bytes as KeyBytes).toByteArray()
    val byteString = ProtoByteString.copyFrom(0, privateBytes.size, privateBytes)
    builder.copyOnWrite()
    HpkeKeyProto.setPrivateKey(builder.instance as HpkeKeyProto, byteString)
    // Packs the type URL, the serialised proto, the prefix type from the public key's variant and
    // the key's id requirement.
    return KeyProtoData.create(
      "type.googleapis.com/google.crypto.tink.HpkePrivateKey",
      (builder.build() as HpkeKeyProto).toByteString(),
      3,
      HpkeSerialization.prefixTypes.toProto(privateKey.publicKey.parameters.variant) as PrefixTypeProto,
      privateKey.idRequirement()
    )
  }

  /**
   * Only AesCmacKey protos of version 0 are accepted; key size comes from the length of the stored
   * key bytes and tag size from the stored params.
   */
  @Throws(GeneralSecurityException::class)
  override fun parseKey(serialization: KeyProtoData): CryptoKey? {
    if ((serialization.typeUrl as String) == "type.googleapis.com/google.crypto.tink.AesCmacKey") {
      try {
        val keyProto = CmacKeyProto.parseFrom(serialization.value as ProtoByteString, ProtoRegistry.empty)
        if (keyProto.version() != 0) {
          throw GeneralSecurityException("Only version 0 keys are accepted")
        }
        val parametersBuilder = CmacParameters.builder()
        parametersBuilder.setKeySizeBytes(keyProto.keyValue().size())
        parametersBuilder.setTagSizeBytes(keyProto.params().tagSize())
        // attribute holds the variant on the parameters builder, while the same field on
        // keyBuilder below holds the id requirement.
        parametersBuilder.attribute = CmacVariants.fromPrefixType(serialization.outputPrefixType as PrefixTypeProto)
        val parameters = parametersBuilder.buildParameters()
        val keyBuilder = KeyBuilder(14)
        keyBuilder.secret = null
        keyBuilder.attribute = null
        keyBuilder.parameters = parameters
        val keyValue = keyProto.keyValue().toByteArray()
        keyBuilder.secret = SecretKeyBytes(KeyBytes.copyOf(keyValue))
        keyBuilder.attribute = serialization.idRequirement as Int?
        return keyBuilder.buildKey()
      } catch (e: zzale) {
        SecurityFailures.reject("Parsing AesCmacKey failed")
        return null
      } catch (e: IllegalArgumentException) {
        SecurityFailures.reject("Parsing AesCmacKey failed")
        return null
      }
    }
    Failures.reject("Wrong type URL in call to AesCmacProtoSerialization.parseKey")
    return null
  }

  // Collapses repeated frame sequences, keeping at most ten repetitions of each.
  override fun trimStackTrace(
    elements: Array<StackTraceElement>
  ): Array<StackTraceElement> {
    val linePositions =
      HashMap<StackTraceElement, Int>()
    val tempCollection =
      arrayOfNulls<StackTraceElement>(
        elements.size
      )
    // recurrences counts the frames kept so far, and repeatCount counts how many times in a row
    // the current block has been seen.
    var recurrences = 0
    var repeatCount = 1
    var skipOffset = 0
    while (skipOffset < elements.size) {
      val element = elements[skipOffset]
      val previousOffset = linePositions[element]
      var nextOffset = skipOffset
      var matching = false

      // If this frame was last seen at previousOffset, the frames from there up to here form a
      // candidate block, compared against the same number of frames starting here.
      if (previousOffset != null) {
        val segmentLength = skipOffset - previousOffset
        if (skipOffset + segmentLength <= elements.size) {
          matching = true
          var step = 0
          while (step < segmentLength) {
            if (elements[previousOffset + step]
                != elements[skipOffset + step]
            ) {
              matching = false
              break
            }
            step++
          }

          if (matching) {
            // The first pass and up to nine repeats are kept, so a block survives at most ten
            // times and later repeats are skipped without copying. Example: 12 back-to-back copies
            // of [A, B] (24 frames) leave 20 frames.
            if (repeatCount < 10) {
              System.arraycopy(
                elements,
                skipOffset,
                tempCollection,
                recurrences,
                segmentLength
              )
              recurrences += segmentLength
              repeatCount++
            }
            // Moves past the matched block, whether it was copied or not.
            nextOffset = skipOffset + segmentLength - 1
          }
        }
      }

      // A frame that does not start a repeat is kept and ends any run.
      if (!matching) {
        tempCollection[recurrences++] = elements[skipOffset]
        repeatCount = 1
      }
      linePositions[element] = skipOffset
      skipOffset = nextOffset + 1
    }

    val finalStackTrace =
      arrayOfNulls<StackTraceElement>(
        recurrences
      )
    System.arraycopy(
      tempCollection,
      0,
      finalStackTrace,
      0,
      recurrences
    )
    // When nothing was dropped, the original array is returned as it is.
    @Suppress("UNCHECKED_CAST")
    return if (recurrences < elements.size) finalStackTrace as Array<StackTraceElement> else elements
  }

  /**
   * A nonzero flagsStatus sets outcome 1 and checkCode is never called. Otherwise a nonzero
   * codeStatus sets outcome -1, and when both are 0 the outcome keeps PermissionResult's default.
   */
  override fun checkPermission(
    context: Context,
    permissionName: String,
    permissionChecker: PermissionChecker
  ): PermissionResult {
    val result = PermissionResult()
    result.flagsStatus = permissionChecker
      .checkFlags(context, permissionName, true)
    if (result.flagsStatus != 0) {
      result.outcome = 1
    } else {
      result.codeStatus = permissionChecker
        .checkCode(context, permissionName)
      if (result.codeStatus != 0) {
        result.outcome = -1
      }
    }
    return result
  }

  override fun decodeBase32(de: Base32Reader) {
    val array = de.input
    val out = de.output
    val chunk = StringBuilder()
    while (de.hasMore()) {
      val c = de.next().code
      // Characters 32 to 63 keep their code and 64 to 94 lose 64, so each value fits in six bits;
      // any other character goes to EncodingModes.throwInvalid.
      if (c in 32..63) {
        chunk.append(c.toChar())
      } else if (c in 64..94) {
        chunk.append((c - 64).toChar())
      } else {
        EncodingModes.throwInvalid(c.toChar())
      }
      de.position++
      if (chunk.length >= 4) {
        val decoded = decodeChunk(chunk)
        out.append(decoded)
        chunk.delete(0, 4)
        val trailingCount = EncodingModes.countFrom(array, de.position, 4)
        if (trailingCount != 4) {
          de.status = 0
          break
        }
      }
    }
    // At most three values remain after the loop, so with 31 appended the chunk holds one to four
    // values.
    chunk.append(31.toChar())
    try {
      val chunkLength = chunk.length
      if (chunkLength == 0) return
      // With only the appended value left, seek is called with the output length and again with
      // one more if the characters still expected exceed the free capacity; the method returns
      // when they fit in at most two free places.
      if (chunkLength == 1) {
        de.seek(out.length)
        var remaining = de.buffer.capacity - out.length
        val expected = array.length - de.padding - de.position
        if (expected > remaining) {
          de.seek((out.length + 1))
          remaining = de.buffer.capacity - out.length
        }
        if (expected <= remaining && remaining <= 2) {
          return
        }
      }
      if (chunkLength > 4) {
        throw IllegalStateException("Count must not exceed 4")
      }
      // validBytes counts the values that came before the appended 31.
      val validBytes = chunkLength - 1
      val decoded = decodeChunk(chunk)
      // Padding at the end is assumed when input is exhausted and at most two values are left,
      // unless the capacity check below finds at least three free places.
      var eofPadding = !(de.hasMore() || validBytes > 2)
      if (validBytes <= 2) {
        de.seek((out.length + validBytes))
        if (de.buffer.capacity - out.length >= 3) {
          eofPadding = false
          de.seek((out.length + decoded.length))
        }
      }
      // In that case nothing is appended: the buffer is cleared and position is moved back by
      // validBytes.
      if (eofPadding) {
        de.buffer = null
        de.position -= validBytes
        return
      }
      out.append(decoded)
    } finally {
      // status is set to 0 on every exit after the loop, exceptions included.
      de.status = 0
    }
  }

  // Reads the measurement flag chosen by mode.
  override fun flagValue(): Any? {
    // Modes 15 to 19 each read one measurement flag with the default shown, and every other mode
    // reads the attribution flag; each branch touches FlagRegistry.all and the flag source before
    // reading.
    return when (mode) {
      15 -> {
        FlagRegistry.all
        MeasurementFlags.source.get()
        MeasurementFlagValues.factory.longFlag(1, "measurement.app_uninstalled_additional_ad_id_cache_time", 3600000L).get() as Long
      }
      16 -> {
        FlagRegistry.all
        MeasurementFlags.source.get()
        MeasurementFlagValues.factory.longFlag(41, "measurement.sgtm.batch.retry_interval", 1800000L).get() as Long
      }
      17 -> {
        FlagRegistry.all
        MeasurementFlags.source.get()
        MeasurementFlagValues.factory.stringFlag(8, "measurement.config.url_scheme", "https").get() as String
      }
      18 -> {
        FlagRegistry.all
        MeasurementFlags.source.get()
        MeasurementFlagValues.factory.longFlag(61, "measurement.sdk.attribution.cache.ttl", 604800000L).get() as Long
      }
      19 -> {
        FlagRegistry.all
        MeasurementFlags.source.get()
        MeasurementFlagValues.factory.booleanFlag(10, "measurement.config.default_flag_values", true).get() as Boolean
      }
      else -> {
        FlagRegistry.all
        AttributionFlags.source.get()
        AttributionFlagValues.factory.booleanFlag(6, "measurement.rb.attribution.service", true).get() as Boolean
      }
    }
  }

  companion object {
    /**
     * loadRules resets rules to an empty object and then replaces it with the parsed file; it sets
     * the three maps only after a successful read.
     */
    lateinit var languageInfo: Map<String, String>
    lateinit var eventInfo: Map<String, String>
    lateinit var textTypeInfo: Map<String, String>
    lateinit var rules: JSONObject

    @JvmField
    var initialized = false

    /**
     * These are FeatureExtractor instances, not instances of this class, and extractFeatures
     * routes all its work through MODE_0.
     */
    @JvmField
    val MODE_0 = FeatureExtractor(0)
    @JvmField
    val MODE_1 = FeatureExtractor(1)
    @JvmField
    val MODE_2 = FeatureExtractor(2)
    @JvmField
    val MODE_3 = FeatureExtractor(3)
    @JvmField
    val MODE_14 = FeatureExtractor(14)
    @JvmField
    val MODE_15 = FeatureExtractor(15)
    @JvmField
    val MODE_16 = FeatureExtractor(16)
    @JvmField
    val MODE_17 = FeatureExtractor(17)
    @JvmField
    val MODE_18 = FeatureExtractor(18)
    @JvmField
    val MODE_19 = FeatureExtractor(19)
    @JvmField
    val MODE_20 = FeatureExtractor(20)

    /**
     * The disabled check here is keyed on the FeatureExtractor class. The file is read with a
     * single read sized by available(), and any exception returns early, leaving rules empty and
     * initialized unchanged.
     */
    @JvmStatic
    fun loadRules(assetPath: File) {
      if (ClassCache.disabledClasses.contains(FeatureExtractor::class.java)) return

      try {
        rules = JSONObject()

        try {
          val fis = FileInputStream(assetPath)
          val size = fis.available()
          val buffer = ByteArray(size)
          fis.read(buffer)
          fis.close()
          rules = JSONObject(String(buffer, Charsets.UTF_8))
        } catch (ex: Exception) {
          return
        }

        // These codes are the keys under which matchesRule finds rules, e.g. PURCHASE maps to "6".
        languageInfo = mapOf(
          "ENGLISH" to "1",
          "GERMAN" to "2",
          "SPANISH" to "3",
          "JAPANESE" to "4"
        )

        eventInfo = mapOf(
          "VIEW_CONTENT" to "0", "SEARCH" to "1", "ADD_TO_CART" to "2",
          "ADD_TO_WISHLIST" to "3", "INITIATE_CHECKOUT" to "4",
          "ADD_PAYMENT_INFO" to "5", "PURCHASE" to "6", "LEAD" to "7",
          "COMPLETE_REGISTRATION" to "8"
        )

        textTypeInfo = mapOf(
          "BUTTON_TEXT" to "1", "PAGE_TITLE" to "2",
          "RESOLVED_DOCUMENT_LINK" to "3", "BUTTON_ID" to "4"
        )

        initialized = true
      } catch (t: Throwable) {
        ClassCache.recordFailure(FeatureExtractor::class.java, t)
      }
    }

    /**
     * Returns null when disabled, before loadRules has succeeded, when no node is flagged, or on
     * any exception other than JSONException; a JSONException returns the features summed so far.
     */
    @JvmStatic
    fun extractFeatures(lowerText: String, view: JSONObject): FloatArray? {
      if (ClassCache.disabledClasses.contains(FeatureExtractor::class.java)) return null

      try {
        if (!initialized) return null

        val features = FloatArray(30).also {
          for (i in it.indices) it[i] = 0F
        }

        return try {
          val lowerTextLower = lowerText.lowercase(Locale.getDefault())
          // Copying the "view" object through its string form lets markInteracted prune the copy
          // without changing the caller's JSON. A missing "view" makes !! throw, which the outer
          // catch records and answers with null.
          val viewJson = JSONObject(view.optJSONObject("view")!!.toString())
          val screenName = view.optString("screenname", "")

          val magicFeatures = JSONArray()
          // Pruning must come first: element features, the flagged-node search and the serialised
          // tree then see only branches that lead to the flagged view, and magicFeatures holds the
          // siblings passed on as the page stack.
          MODE_0.markInteracted(viewJson, magicFeatures)
          val elementFeatures = MODE_0.extractElementFeatures(viewJson)
          MODE_0.addFeatures(features, elementFeatures)

          val clicked = MODE_0.findInteractedView(viewJson) ?: return null

          val viewJsonStr = viewJson.toString()
          val pageFeatures = MODE_0.extractPageFeatures(
            clicked, magicFeatures, screenName, viewJsonStr, lowerTextLower
          )
          MODE_0.addFeatures(features, pageFeatures)

          features
        } catch (e: JSONException) {
          features
        }
      } catch (t: Throwable) {
        ClassCache.recordFailure(FeatureExtractor::class.java, t)
        return null
      }
    }

    // Packs up to four 6-bit values into three characters.
    @JvmStatic
    fun decodeChunk(builder: StringBuilder): String {
      val size = builder.length
      if (size != 0) {
        // Values are placed at bits 18, 12, 6 and 0, and missing places count as 0. Example:
        // values [1, 2, 3, 4] give 270532, which splits into characters 4, 32 and 196.
        val chunk = (builder[0].code shl 18) +
          ((if (size >= 2) builder[1].code else 0) shl 12) +
          ((if (size >= 3) builder[2].code else 0) shl 6) +
          (if (size >= 4) builder[3].code else 0)
        val output0 = (chunk shr 16 and 255).toChar()
        val output1 = (chunk shr 8 and 255).toChar()
        val output2 = (chunk and 255).toChar()
        val result = StringBuilder(3)
        result.append(output0)
        // One value yields one character, two yield two, and three or four yield three.
        if (size >= 2) result.append(output1)
        if (size >= 3) result.append(output2)
        return result.toString()
      }
      throw IllegalStateException("StringBuilder must not be empty")
    }

    /**
     * Joins the three strings as "screen | json, name" and lowercases them with the default
     * locale. Example: viewName "Btn", viewJson "{}" and screenName "Home" give "home | {}, btn".
     */
    @JvmStatic
    fun buildKey(
      viewName: String,
      viewJson: String,
      screenName: String
    ): String? {
      if (ClassCache.disabledClasses.contains(FeatureExtractor::class.java)) return null

      try {
        val separator = "$screenName | $viewJson, $viewName"
        return separator.lowercase(Locale.getDefault())
      } catch (t: Throwable) {
        ClassCache.recordFailure(FeatureExtractor::class.java, t)
      }
      return null
    }
  }
}
