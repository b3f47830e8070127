package app.buffer

import uh.e_2
import uh.q
import uh.v

@JvmField
internal val HEX_DIGITS = "0123456789abcdef".toByteArray()

/**
 * Reads the first `limit` bytes of `source` as a UTF-8 line and consumes the line terminator
 * that follows them, which is `\r\n` if the last of those bytes is a carriage return.
 */
internal fun readLine(source: e_2, limit: Long): String {
  return when {
    // The limit > 0 check keeps an empty line from reading index -1. Over "ab\r\n" with limit 3
    // the line is "ab" and two bytes are consumed; over "ab\n" with limit 2 it is "ab" and one
    // byte is consumed.
    limit > 0 && source.l(limit - 1) == '\r'.code.toByte() -> {
      val line = source.T(limit - 1)
      source.b(2)
      line
    }
    else -> {
      val line = source.T(limit)
      source.b(1)
      line
    }
  }
}

/**
 * Walks the trie of `options` over the buffered bytes and returns the index of the longest
 * matching option, -1 if none matches, or -2 if `selectTruncated` is set and the bytes run out
 * before the trie does.
 */
internal fun e_2.selectPrefix(options: q, selectTruncated: Boolean): Int {
  // With nothing buffered, a truncated select still reports -2, since every option is longer.
  val head = s ?: return if (selectTruncated) -2 else -1

  var buffer: ByteArray? = head.a
  var pos = head.b
  var limit = head.c

  val trie = options.u
  var triePos = 0

  var prefixIndex = -1
  var node: v? = head

  // Each trie node is a scan or select count, then a prefix index or -1. Next steps that are zero
  // or more are option indexes; negative ones are the negated trie position of the next node.
  navigateTrie@ while (true) {
    val scanOrSelect = trie[triePos++]

    val possiblePrefixIndex = trie[triePos++]
    if (possiblePrefixIndex != -1) {
      prefixIndex = possiblePrefixIndex
    }

    // The prefix index is recorded before this check, so an option that ends exactly where the
    // bytes ran out still counts.
    if (node == null) break@navigateTrie

    if (scanOrSelect < 0) {
      // Scan: take multiple bytes from the buffer and the trie, looking for any mismatch.
      val scanByteCount = -scanOrSelect
      val trieLimit = triePos + scanByteCount
      while (true) {
        // Masking gives an unsigned value to compare with the trie, so byte -1 compares as 255.
        val byte = buffer!![pos++].toInt() and 0xff
        if (byte != trie[triePos++]) return prefixIndex // Fail 'cause we found a mismatch.
        val nodeExhausted = triePos == trieLimit

        // We need to load the next source buffer.
        if (pos == limit) {
          // Arriving back at head means every buffered byte has been read.
          node = node!!.f!!
          pos = node.b
          buffer = node.a
          limit = node.c
          if (node === head) {
            if (!nodeExhausted) break@navigateTrie // The bytes ran out before the scan finished.
            node = null // The bytes ran out exactly at the end of the scan.
          }
        }

        if (nodeExhausted) {
          break
        }
      }

      // The scan matched: continue with the step that follows it in the trie.
      val nextStep = trie[triePos]
      if (nextStep >= 0) return nextStep // Found a matching option.
      triePos = -nextStep // Found another node to continue the search.
    } else {
      // Select: take one byte from the buffer and find a match in the trie.
      val selectChoiceCount = scanOrSelect
      val byte = buffer!![pos++].toInt() and 0xff
      val selectLimit = triePos + selectChoiceCount
      while (true) {
        if (triePos == selectLimit) return prefixIndex // Fail 'cause we didn't find a match.

        if (byte == trie[triePos]) {
          // A select's next steps sit selectChoiceCount slots after its choice bytes. With 2
          // choices at triePos 10, the bytes are at 10 and 11 and the steps at 12 and 13.
          val nextStep = trie[triePos + selectChoiceCount]

          // If `pos` was exhausted, load the next source buffer.
          if (pos == limit) {
            node = node!!.f!!
            pos = node.b
            buffer = node.a
            limit = node.c
            if (node === head) {
              node = null // No more bytes in the head byte string.
            }
          }

          if (nextStep >= 0) return nextStep // Found a matching option.
          triePos = -nextStep // Found another node to continue the search.
          break
        }
        triePos++
      }
    }
  }

  if (selectTruncated) return -2 // The buffer is a prefix of at least one option.
  return prefixIndex // Return any matches we encountered while searching for a deeper match.
}
