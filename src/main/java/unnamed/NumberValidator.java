/*
 * Checks whether a string has the shape of a Java floating-point literal. Surrounding characters
 * at or below space are ignored. What remains may be an optional sign, then a decimal or 0x
 * hexadecimal mantissa, then an exponent, which a hex mantissa must have, and an optional trailing
 * f or d. NaN and Infinity are also recognised.
 */
package unnamed;

public abstract class NumberValidator extends StringConversions
{

  public static final boolean isFloatString(String input)
  {
    int last = input.length() - 1;
    int index;

    //trim left whitespace
    for(index = 0; index <= last && input.charAt(index) <= ' '; index++)
    {
    }

    // Empty or all-whitespace input is rejected; the right trim never moves past index, so at
    // least one character remains.
    if(index > last)
    {
      return false;
    }

    //trim right whitespace
    for(; last > index && input.charAt(last) <= ' '; last--)
    {
    }

    if(input.charAt(index) == '+' || input.charAt(index) == '-')
    {
      index++;
    }

    if(index > last)
    {
      return false;
    }

    boolean isHex;
    // A lone 0 after the sign is accepted at once, for example "-0".
    if(input.charAt(index) == '0')
    {
      int next = index + 1;
      if(next > last)
      {
        return true;
      }

      // OR with 0x20 folds ASCII case, so 120 matches both x and X.
      if((input.charAt(next) | 0x20) == 120)
      {
        index += 2;
        int j;
        for(j = index; j <= last; j++)
        {
          char c = input.charAt(j);
          // The masked subtraction treats the difference as unsigned, so one comparison per range
          // rejects characters on either side: the loop stops at anything that is not 0–9, a–f or
          // A–F.
          if((c - 48 & 0xffff) >= 10 && ((c | 0x20) - 97 & 0xffff) >= 6)
          {
            break;
          }
        }

        boolean hasIntDigits = index != j;
        if(j <= last)
        {
          boolean hasFracDigits;
          if(input.charAt(j) == '.')
          {
            j++;
            int k;
            for(k = j; k <= last; k++)
            {
              char c = input.charAt(k);
              if((c - 48 & 0xffff) >= 10 && ((c | 0x20) - 97 & 0xffff) >= 6)
              {
                break;
              }
            }
            hasFracDigits = j != k;
            j = k;
          }
          else
          {
            hasFracDigits = false;
          }

          // At least one hex digit is needed before or after the point: "0x.p1" fails and "0x.8p1"
          // passes.
          if(hasIntDigits || hasFracDigits)
          {
            index = j;
          }
          else
          {
            index = -1;
          }
        }
        else
        {
          // a hex mantissa needs a binary exponent after it
          index = -1;
        }

        if(index == -1 || index > last)
        {
          return false;
        }
        isHex = true;
      }
      else
      {
        isHex = false;
      }
    }
    else
    {
      isHex = false;
    }

    if(!isHex)
    {
      int j;
      // Decimal mantissa: digits, then an optional point and more digits; "1." and ".5" both pass.
      for(j = index; j <= last && (input.charAt(j) - 48 & 0xffff) < 10; j++)
      {
      }

      boolean hasIntDigits = index != j;
      if(j > last)
      {
        index = j;
      }
      else
      {
        boolean hasFracDigits;
        if(input.charAt(j) == '.')
        {
          j++;
          for(index = j; index <= last && (input.charAt(index) - 48 & 0xffff) < 10; index++)
          {
          }
          hasFracDigits = j != index;
        }
        else
        {
          index = j;
          hasFracDigits = false;
        }

        // without any digits only NaN or Infinity are accepted
        if(!hasIntDigits && !hasFracDigits)
        {
          String special;
          // With no digits, the rest must be exactly 3 or 8 characters to be matched against NaN
          // or Infinity: "-Infinity" passes, "Inf" fails.
          if(last == index + 2)
          {
            special = "NaN";
          }
          else if(last == index + 7)
          {
            special = "Infinity";
          }
          else
          {
            special = null;
          }

          if(special == null || TextSearch.indexOf(input, special, index, false) != index)
          {
            index = -1;
          }
          else
          {
            index = last + 1;
          }
        }
      }

      if(index == -1)
      {
        return false;
      }

      if(index > last)
      {
        return true;
      }
    }

    int next = index + 1;
    int marker = input.charAt(index) | 0x20;
    // 112 is p and 101 is e. Any other character may only be a final f or d after a decimal
    // mantissa: "2f" passes, "2x" fails.
    if(marker != (isHex ? 112 : 101))
    {
      return !isHex && (marker == 102 || marker == 100) && next > last;
    }

    if(next > last)
    {
      return false;
    }

    // An exponent needs at least one digit after its optional sign: "1e", "1e+" and "1e+x" fail,
    // "1e+5" passes.
    if(input.charAt(next) == '+' || input.charAt(next) == '-')
    {
      next = index + 2;
      if(next > last)
      {
        return false;
      }
    }

    int expStart = next;
    for(; next <= last && (input.charAt(next) - 48 & 0xffff) < 10; next++)
    {
    }

    if(next == expStart)
    {
      return false;
    }

    if(next > last)
    {
      return true;
    }

    // One f or d may follow the exponent digits, hex included: "1e5d" and "0x1p3f" pass.
    if(next == last)
    {
      int suffix = input.charAt(next) | 0x20;
      return suffix == 102 || suffix == 100;
    }

    return false;
  }


}
