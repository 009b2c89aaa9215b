/*
 * Builds the 16-word starting state for ChaCha20 when kind is 0 and XChaCha20 for any other kind.
 * Both lay out constants, eight key words, the block counter passed as step, and nonce words.
 * nonceSizeInBytes reports which nonce length the current kind expects.
 */
package unnamed;

public final class ChaCha20Engine extends FormatSpecBase {

  // state layout: constant words, 8 key words, block counter, then nonce words
  @Override
  public final int[] createInitialState(int[] nonce, int step) {
    switch (this.kind) {
      case 0:
        int[] state;
        // Nonces arrive as 32-bit words, so 3 words is the 96-bit ChaCha20 nonce.
        if (nonce.length == 3) {
          state = new int[16];
          int[] keyWords = (int[]) this.key;
          System.arraycopy(ChaChaCore.CONSTANTS, 0, state, 0, ChaChaCore.CONSTANTS.length);
          System.arraycopy(keyWords, 0, state, ChaChaCore.CONSTANTS.length, 8);
          state[12] = step;
          System.arraycopy(nonce, 0, state, 13, nonce.length);
        } else {
          // Shifting left by 5 turns words into bits, so a 2-word nonce is reported as 64-bit.
          Assertions.fail("ChaCha20 uses 96-bit nonces, but got a %d-bit nonce", new Object[]{nonce.length << 5});
          state = null;
        }
        return state;
      default:
        int[] extendedState;
        if (nonce.length != 6) {
          extendedState = null;
          Assertions.fail("XChaCha20 uses 192-bit nonces, but got a %d-bit nonce", new Object[]{nonce.length << 5});
        } else {
          extendedState = new int[16];
          // The derived eight-word subkey takes the place of the key in the state.
          int[] subkey = ChaChaCore.deriveSubkey((int[]) this.key, nonce);
          System.arraycopy(ChaChaCore.CONSTANTS, 0, extendedState, 0, ChaChaCore.CONSTANTS.length);
          System.arraycopy(subkey, 0, extendedState, ChaChaCore.CONSTANTS.length, 8);
          extendedState[12] = step;
          // Word 13 is zero and words 14 and 15 take the last two nonce words. The state thus
          // carries a 96-bit nonce for this block.
          extendedState[13] = 0;
          extendedState[14] = nonce[4];
          extendedState[15] = nonce[5];
        }
        return extendedState;
    }
  }

   public ChaCha20Engine(byte[] key, int counter, int kind) {
      super(counter, key);
      this.kind = kind;
   }

  @Override
  public final int nonceSizeInBytes() {
    // 12 bytes is 3 words and 24 bytes is 6 words, matching the length checks above.
    return this.kind != 0 ? 24 : 12;
  }

  public final int kind;
}
