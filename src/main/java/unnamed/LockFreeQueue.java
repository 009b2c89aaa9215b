/*
 * A queue that keeps a volatile reference to its current LockFreeQueueSegment and hands add,
 * remove, size and close to that segment. When the segment cannot complete an operation, the queue
 * reads next() from it and tries to move the reference there with compare-and-swap. It then
 * retries against whichever segment is current. The field is read and swapped through
 * sun.misc.Unsafe using an offset looked up during class initialisation.
 */
package unnamed;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import sun.misc.Unsafe;

public class LockFreeQueue
{
  /**
   * The current segment starts as the one the constructor builds with (8, false) and is replaced
   * only by compare-and-swap.
   */
  private volatile Object _cur$volatile;
  public static final long curOffset;
  public static final AtomicReferenceFieldUpdater curUpdater;

  public final boolean addLast(Runnable element)
  {
    while(true)
    {
      AtomicReferenceFieldUpdater curHandle = curUpdater;
      curHandle.getClass();
      Unsafe unsafeHandle = UnsafeAccess.UNSAFE;
      Object currentCur = unsafeHandle.getObjectVolatile(this,curOffset);
      LockFreeQueueSegment cur = (LockFreeQueueSegment)currentCur;
      int result = cur.addLast(element);
      // A segment result of 0 accepts the element and 2 refuses it, which returns false; 1 moves
      // on to the next segment and retries, and any other code retries on the same segment.
      switch(result)
      {
        case 0:
        {
          return true;
        }
        case 1:
        {
          LockFreeQueueSegment next = cur.next();
          // Tries to move the reference from cur to next; it stops on success or once another
          // thread has already changed it, since the outer loop rereads the field either way.
          while(true)
          {
            AtomicReferenceFieldUpdater setHandle = curUpdater;
            setHandle.getClass();
            Unsafe unsafeInstance = UnsafeAccess.UNSAFE;
            long objectOffset = curOffset;

            if(unsafeInstance.compareAndSwapObject(this,objectOffset,cur,next))
            {
              break;
            }

            Object fieldValue = unsafeInstance.getObjectVolatile(this,objectOffset);
            if(fieldValue != cur)
            {
              break;
            }
          }
          break;
        }
        case 2:
        {
          return false;
        }
      }
    }
  }

  public final void close()
  {
    while(true)
    {
      AtomicReferenceFieldUpdater curHandle = curUpdater;
      curHandle.getClass();
      Unsafe unsafeInstance = UnsafeAccess.UNSAFE;
      long objectOffset = curOffset;
      Object fieldValue = unsafeInstance.getObjectVolatile(this,objectOffset);
      LockFreeQueueSegment localCur = (LockFreeQueueSegment)fieldValue;

      // Loops until the current segment's close returns true, moving past segments that did not
      // close.
      if(localCur.close())
      {
        return;
      }

      LockFreeQueueSegment next = localCur.next();

      while(true)
      {
        AtomicReferenceFieldUpdater setHandle = curUpdater;
        setHandle.getClass();
        Unsafe unsafe = UnsafeAccess.UNSAFE;
        long offset = curOffset;
        if(unsafe.compareAndSwapObject(this,offset,localCur,next))
        {
          break;
        }

        Object value = unsafe.getObjectVolatile(this,offset);
        if(value != localCur)
        {
          break;
        }
      }
    }
  }

  public final int size()
  {
    AtomicReferenceFieldUpdater curHandle = curUpdater;
    curHandle.getClass();
    Unsafe unsafeInstance = UnsafeAccess.UNSAFE;
    long objectOffset = curOffset;
    Object currentObject = unsafeInstance.getObjectVolatile(this,objectOffset);
    LockFreeQueueSegment current = (LockFreeQueueSegment)currentObject;
    current.getClass();
    long stateField = LockFreeQueueSegment.stateUpdater.get(current);

    // The segment state packs two 30-bit indexes, in bits 30–59 and bits 0–29. Their difference
    // masked to 30 bits gives the size even after wrap-around: upper 5 and lower 2 give 3; upper 1
    // and lower 0x3FFFFFFF give 2.
    long headIndex = (stateField & 0xFFFFFFFC0000000L) >> 30 & 0x3FFFFFFF;
    long tailIndex = stateField & 0x3FFFFFFF;
    int size = (int)headIndex - (int)tailIndex & 0x3FFFFFFF;

    return size;
  }

  public final Object removeFirstOrNull()
  {
    while(true)
    {
      AtomicReferenceFieldUpdater localHandle = curUpdater;
      localHandle.getClass();
      Unsafe unsafeHandle = UnsafeAccess.UNSAFE;
      long offset = curOffset;
      Object fieldValue = unsafeHandle.getObjectVolatile(this,offset);
      LockFreeQueueSegment cur = (LockFreeQueueSegment)fieldValue;

      // Any result other than FROZEN_MARKER is returned as it is, including null; the marker sends
      // the loop on to the next segment.
      Object value = cur.removeFirstOrNull();
      Object guard = LockFreeQueueSegment.FROZEN_MARKER;
      if(value != guard)
      {
        return value;
      }
      LockFreeQueueSegment next;

      next = cur.next();
      while(true)
      {
        AtomicReferenceFieldUpdater setHandle = curUpdater;
        setHandle.getClass();
        Unsafe unsafeInstance = UnsafeAccess.UNSAFE;
        long fieldOffset = curOffset;

        if(unsafeInstance.compareAndSwapObject(this,fieldOffset,cur,next))
        {
          break;
        }

        Object fieldValue2 = unsafeInstance.getObjectVolatile(this,fieldOffset);
        if(fieldValue2 != cur)
        {
          break;
        }
      }
    }
  }

  public LockFreeQueue()
  {
    LockFreeQueueSegment lockFreeTaskQueueCore = new LockFreeQueueSegment(8,false);
    this._cur$volatile = lockFreeTaskQueueCore;
  }

  static
  {
    // The updater and the raw offset both name _cur$volatile, so class initialisation fails if
    // that field is renamed.
    AtomicReferenceFieldUpdater fieldUpdater = AtomicReferenceFieldUpdater.newUpdater(LockFreeQueue.class,Object.class,"_cur$volatile");
    curUpdater = fieldUpdater;

    long fieldOffset;
    try
    {
      Field cur = LockFreeQueue.class.getDeclaredField( "_cur$volatile");
      Unsafe staticContext = UnsafeAccess.UNSAFE;
      fieldOffset = staticContext.objectFieldOffset(cur);
    }
    catch(Throwable throwable)
    {
      // A failed field lookup propagates unchanged and unchecked, which makes class initialisation
      // fail.
      throw rethrow(throwable);
    }
    curOffset = fieldOffset;
  }

  // rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T
  {
    // The return type lets callers write throw rethrow(...), so the compiler sees that path end.
    throw (T)exception;
  }
}
