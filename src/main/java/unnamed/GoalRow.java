/*
 * A solver row that keeps a growable array of variables, each with a 9-entry scratch vector.
 * pickPivot picks among them by comparing those vectors from the highest index down. updateFromRow
 * folds another row into this one: it adds that row's variables scaled by their coefficients, then
 * drops the row's own variable. addVariable and removeVariable keep count and each variable's
 * inGroup flag in step, and updateFromRow reads that flag to choose between accumulating and
 * initialising a vector. The cursor field is shared scratch, overwritten before each variable is
 * read.
 */
package unnamed;

import java.util.Arrays;

public final class GoalRow extends SolverRow
{
  /**
   * Number of live entries at the front of heapItems; pickPivot, removeVariable and toString read
   * only slots below count.
   */
  public int count;
  public SolverVar[] heapItems;
  public SolverVar[] sortedItems;
  /**
   * Shared holder: methods assign a variable to current and then read or write that variable's
   * scratch through it, so after any call it points at whichever variable was set last.
   */
  public JsonReaderOptions cursor;

  @Override
  public final SolverVar pickPivot(boolean[] arr)
  {
    // Scans live entries whose priority slot in arr is false and keeps the index of the best one;
    // -1 means nothing qualified, and then null is returned.
    int pivotIndex = -1;
    label:
    for(int i = 0; i < this.count; ++i)
    {
      SolverVar candidate = this.heapItems[i];
      int priority = candidate.priority;
      if(!arr[priority])
      {
        this.cursor.current = candidate;
        if(pivotIndex == -1)
        {
          // the first candidate is taken only when its highest non-zero entry is negative
          for(int j = 8; j >= 0; --j)
          {
            float previousValue = ((SolverVar)this.cursor.current).scratch[j];
            if(previousValue > 0.0F)
            {
              continue label;
            }

            if(previousValue < 0.0F)
            {
              pivotIndex = i;
              continue label;
            }
          }
        }
        else
        {
          // Once a pivot exists, each candidate is compared with it entry by entry from index 8
          // down; the first differing entry decides, and a smaller value replaces the pivot.
          // Example: pivot scratch[8]=0 and candidate scratch[8]=-2 makes the candidate the pivot;
          // equal vectors keep the earlier one.
          SolverVar previousRow = this.heapItems[pivotIndex];

          for(int j = 8; j >= 0; --j)
          {
            float baseline = previousRow.scratch[j];
            float value = ((SolverVar)this.cursor.current).scratch[j];
            if(value != baseline)
            {
              if(value < baseline)
              {
                pivotIndex = i;
              }
              continue label;
            }
          }
        }
      }
    }

    if(pivotIndex == -1)
    {
      return null;
    }
    else
    {
      return this.heapItems[pivotIndex];
    }
  }

  @Override
  public final boolean isEmpty()
  {
    return this.count == 0;
  }

  @Override
  public final void updateFromRow(EquationSystem s, SolverRow row, boolean b)
  {
    // Each variable of row, with its coefficient value, receives the pivot's vector times value,
    // and row's own variable is removed at the end; a row with no variable leaves this goal
    // unchanged.
    SolverVar pivot = row.variable;
    if(pivot == null)
    {
      return;
    }
    else
    {
      float[] pivotVector = pivot.scratch;
      RowVariables variables = row.variables;
      int count = variables.getCurrentSize();

      for(int i = 0; i < count; ++i)
      {
        SolverVar v = variables.getVariable(i);
        float value = variables.getVariableValue(i);

        this.cursor.current = v;
        // Variables already in the goal accumulate into their vector; others get a fresh vector
        // from the scaled pivot entries and are then added.
        if(v.inGroup)
        {
          boolean empty = true;

          for(int j = 0; j < 9; ++j)
          {
            float[] targetVector = ((SolverVar)this.cursor.current).scratch;
            float a = targetVector[j];
            float b2 = pivotVector[j];
            targetVector[j] = a + b2 * value;
            // Entries below 0.0001 in magnitude are forced to zero, so cancellation leaves exact
            // zeros: 0.5 + 2 × -0.25 becomes 0. If all nine entries end up zero, the variable is
            // dropped through the GoalRow held in cursor.owner.
            if(Math.abs(targetVector[j]) < 0.0001F)
            {
              ((SolverVar)this.cursor.current).scratch[j] = 0.0F;
            }
            else
            {
              empty = false;
            }
          }

          if(empty)
          {
            ((GoalRow)this.cursor.owner).removeVariable((SolverVar)this.cursor.current);
          }
        }
        else
        {
          for(int j = 0; j < 9; ++j)
          {
            float amount = pivotVector[j];
            if(amount != 0.0F)
            {
              float value1 = amount * value;
              if(Math.abs(value1) < 0.0001F)
              {
                value1 = 0.0F;
              }

              ((SolverVar)this.cursor.current).scratch[j] = value1;
            }
            else
            {
              ((SolverVar)this.cursor.current).scratch[j] = 0.0F;
            }
          }

          this.addVariable(v);
        }

        // The constant builds up once per variable: a row constant of 3 with coefficient -2
        // subtracts 6.
        this.constantValue += row.constantValue * value;
      }

      this.removeVariable(pivot);
    }
  }

  /**
   * Appends v, doubling heapItems when count would exceed its length (length 4 holding 4 grows to
   * 8), then marks v as a member and registers this row with it.
   */
  public final void addVariable(SolverVar v)
  {
    if(this.count + 1 > this.heapItems.length)
    {
      this.heapItems = Arrays.copyOf(this.heapItems,this.heapItems.length * 2);
      this.sortedItems = Arrays.copyOf(this.heapItems,this.heapItems.length * 2);
    }

    this.heapItems[this.count] = v;
    ++this.count;
    if(this.count > 1 && this.heapItems[this.count - 1].priority > v.priority)
    {
      for(int i = 0; i < this.count; ++i)
      {
        this.sortedItems[i] = this.heapItems[i];
      }

      Arrays.sort(this.sortedItems,0,this.count,new ComparatorLambda(15));

      for(int i = 0; i < this.count; ++i)
      {
        this.heapItems[i] = this.sortedItems[i];
      }
    }

    v.inGroup = true;
    v.addConstraint(this);
  }

  /**
   * Removes only the first matching entry by shifting later entries one slot left, which keeps the
   * order of the rest; an absent variable leaves count and flags untouched.
   */
  public final void removeVariable(SolverVar variable)
  {
    for(int i = 0; i < this.count; ++i)
    {
      if(this.heapItems[i] == variable)
      {
        for(int j = i; j < this.count - 1; ++j)
        {
          this.heapItems[j] = this.heapItems[j + 1];
        }

        --this.count;
        variable.inGroup = false;
        return;
      }
    }

  }


  @Override
  public final String toString()
  {
    // Output reads " goal -> (constant) : " followed by each live variable formatted through the
    // shared cursor, which is left pointing at the last one.
    String afterColon = " goal -> (" + this.constantValue + ") : ";
    for(int i = 0; i < this.count; ++i)
    {
      JsonReaderOptions cursor = this.cursor;
      cursor.current = this.heapItems[i];
      afterColon += cursor + " ";
    }
    return afterColon;
  }

  public GoalRow(Logger4 cache)
  {
    super(cache);
  }
}
