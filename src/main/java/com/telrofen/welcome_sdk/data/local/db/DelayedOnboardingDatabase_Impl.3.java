package com.telrofen.welcome_sdk.data.local.db;

import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import com.a.b.DecodeCounter;
import com.a.b.ReflectionCache.Lookup;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DelayedOnboardingDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DelayedOnboardingDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DocumentScanDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DocumentScanDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FaceMatchDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FaceMatchDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FaceMatchResultDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FaceMatchResultDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FlowConfigDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FlowConfigDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FlowModulesDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FlowModulesDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.IdScanDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.IdScanDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.IdScanResultDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.IdScanResultDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ModuleTypeDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ModuleTypeDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ProcessIdDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ProcessIdDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ProcessIdResultDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ProcessIdResultDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SelfieScanDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SelfieScanDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SelfieScanResultDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SelfieScanResultDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SessionConfigDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SessionConfigDao_Impl;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@SuppressWarnings({"unchecked" , "deprecation"})
public final class DelayedOnboardingDatabase_Impl extends DelayedOnboardingDatabase {
  // Every assignment to these four counters takes a remainder mod 128 of a small non-negative sum,
  // so they stay within 0..127.
  private static int decodeCounter;

  private static int decodeSeed;

  private static int callCounter;

  private static int callSeed;

  // Encoded character table read by decodeString.
  private static char[] encodedChars;

  // Each DAO field is volatile so the unlocked first read in its getter sees either null or a
  // fully constructed instance.
  private volatile SessionConfigDao _sessionConfigDao;

  private volatile FlowConfigDao _flowConfigDao;

  private volatile ModuleTypeDao _moduleTypeDao;

  private volatile FlowModulesDao _flowModulesDao;

  private volatile IdScanDao _idScanDao;

  private volatile IdScanResultDao _idScanResultDao;

  private volatile ProcessIdDao _processIdDao;

  private volatile ProcessIdResultDao _processIdResultDao;

  private volatile DocumentScanDao _documentScanDao;

  private volatile SelfieScanDao _selfieScanDao;

  private volatile SelfieScanResultDao _selfieScanResultDao;

  private volatile FaceMatchDao _faceMatchDao;

  private volatile FaceMatchResultDao _faceMatchResultDao;

  private volatile DelayedOnboardingDao _delayedOnboardingDao;

  @Override
  public final List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // These counter updates do not affect the returned list.
    int step = callSeed + 63;
    callCounter = step % 128;
    // The list is always empty, so no auto-migrations are registered. Arrays.asList yields a
    // fixed-size list, so callers cannot add to it.
    List<Migration> migrations = Arrays.asList(new Migration[0]);
    step = callSeed + 109;
    callCounter = step % 128;
    return migrations;
  }

  @Override
  public final DelayedOnboardingDao delayedOnboardingDao() {
    // The fast path reads without locking. Once the field is set, later calls never take the lock.
    if (_delayedOnboardingDao != null) {
      return _delayedOnboardingDao;
    } else {
      // The lock is on this database, and the null check is repeated inside it. Two threads racing
      // on the first call therefore still create only one DelayedOnboardingDao_Impl per database
      // instance.
      synchronized(this) {
        if(_delayedOnboardingDao == null) {
          _delayedOnboardingDao = new DelayedOnboardingDao_Impl(this);
        }
        return _delayedOnboardingDao;
      }
    }
  }

  @Override
  public final FlowConfigDao flowConfigDao() {
    // This uses the same double-checked pattern as delayedOnboardingDao. It creates at most one
    // FlowConfigDao_Impl per database.
    if (_flowConfigDao != null) {
      return _flowConfigDao;
    } else {
      synchronized(this) {
        if(_flowConfigDao == null) {
          _flowConfigDao = new FlowConfigDao_Impl(this);
        }
        return _flowConfigDao;
      }
    }
  }

  @Override
  public final SessionConfigDao sessionConfigDao() {
    // This uses the same double-checked lazy creation and builds at most one
    // SessionConfigDao_Impl.
    if (_sessionConfigDao != null) {
      return _sessionConfigDao;
    } else {
      synchronized(this) {
        if(_sessionConfigDao == null) {
          _sessionConfigDao = new SessionConfigDao_Impl(this);
        }
        return _sessionConfigDao;
      }
    }
  }

  @Override
  public final ModuleTypeDao moduleTypeDao() {
    if (_moduleTypeDao != null) {
      return _moduleTypeDao;
    } else {
      synchronized(this) {
        if(_moduleTypeDao == null) {
          _moduleTypeDao = new ModuleTypeDao_Impl(this);
        }
        return _moduleTypeDao;
      }
    }
  }

  @Override
  public final FlowModulesDao flowModulesDao() {
    if (_flowModulesDao != null) {
      return _flowModulesDao;
    } else {
      synchronized(this) {
        if(_flowModulesDao == null) {
          _flowModulesDao = new FlowModulesDao_Impl(this);
        }
        return _flowModulesDao;
      }
    }
  }

  @Override
  public final IdScanDao idScanDao() {
    if (_idScanDao != null) {
      return _idScanDao;
    } else {
      synchronized(this) {
        if(_idScanDao == null) {
          _idScanDao = new IdScanDao_Impl(this);
        }
        return _idScanDao;
      }
    }
  }

  @Override
  public final IdScanResultDao idScanResultDao() {
    if (_idScanResultDao != null) {
      return _idScanResultDao;
    } else {
      synchronized(this) {
        if(_idScanResultDao == null) {
          _idScanResultDao = new IdScanResultDao_Impl(this);
        }
        return _idScanResultDao;
      }
    }
  }

  @Override
  public final ProcessIdDao processIdDao() {
    if (_processIdDao != null) {
      return _processIdDao;
    } else {
      synchronized(this) {
        if(_processIdDao == null) {
          _processIdDao = new ProcessIdDao_Impl(this);
        }
        return _processIdDao;
      }
    }
  }

  @Override
  public final ProcessIdResultDao processIdResultDao() {
    if (_processIdResultDao != null) {
      return _processIdResultDao;
    } else {
      synchronized(this) {
        if(_processIdResultDao == null) {
          _processIdResultDao = new ProcessIdResultDao_Impl(this);
        }
        return _processIdResultDao;
      }
    }
  }

  @Override
  public final DocumentScanDao documentScanDao() {
    if (_documentScanDao != null) {
      return _documentScanDao;
    } else {
      synchronized(this) {
        if(_documentScanDao == null) {
          _documentScanDao = new DocumentScanDao_Impl(this);
        }
        return _documentScanDao;
      }
    }
  }

  @Override
  public final SelfieScanDao selfieScanDao() {
    if (_selfieScanDao != null) {
      return _selfieScanDao;
    } else {
      synchronized(this) {
        if(_selfieScanDao == null) {
          _selfieScanDao = new SelfieScanDao_Impl(this);
        }
        return _selfieScanDao;
      }
    }
  }

  @Override
  public final SelfieScanResultDao selfieScanResultDao() {
    if (_selfieScanResultDao != null) {
      return _selfieScanResultDao;
    } else {
      synchronized(this) {
        if(_selfieScanResultDao == null) {
          _selfieScanResultDao = new SelfieScanResultDao_Impl(this);
        }
        return _selfieScanResultDao;
      }
    }
  }

  @Override
  public final FaceMatchDao faceMatchDao() {
    if (_faceMatchDao != null) {
      return _faceMatchDao;
    } else {
      synchronized(this) {
        if(_faceMatchDao == null) {
          _faceMatchDao = new FaceMatchDao_Impl(this);
        }
        return _faceMatchDao;
      }
    }
  }

  @Override
  public final FaceMatchResultDao faceMatchResultDao() {
    if (_faceMatchResultDao != null) {
      return _faceMatchResultDao;
    } else {
      synchronized(this) {
        if(_faceMatchResultDao == null) {
          _faceMatchResultDao = new FaceMatchResultDao_Impl(this);
        }
        return _faceMatchResultDao;
      }
    }
  }

  // Decodes a slice of the encoded character table and stores the text in out[0].
  private static void decodeString(String flags, boolean reverse, int[] params, Object[] out) {
    try {
      int step = decodeSeed + 87;
      decodeCounter = step % 128;
      // When flags is null, flagBytes is null and the whole masking step is skipped. ISO-8859-1
      // gives one byte per char, so flags must have at least length chars or the flag lookup goes
      // out of bounds.
      byte[] flagBytes = (byte[]) ((flags != null ? 0 : 1) == 0 ? flags.getBytes("ISO-8859-1") : flags);
      DecodeCounter counter = new DecodeCounter();
      // The params layout is [offset, length, shift, rotation]. offset + length must not exceed
      // the table length, or the slice copy throws.
      int offset = params[0];
      int length = params[1];
      int shift = params[2];
      int rotation = params[3];
      // The decoded table is a local copy. encodedChars itself is never replaced, so every call
      // decodes the whole table again.
      char[] table = DelayedOnboardingDatabase_Impl.encodedChars;
      if ((table != null ? 12 : 55) != 55) {
        // Each char of the table goes through the reflected "d" method. The parity of loopStep
        // picks which branch builds the lookup, and both branches cache under the same key.
        int tableLength = table.length;
        char[] decodedTable = new char[tableLength];
        int index = 0;
        while (index < tableLength) {
          int loopStep = decodeSeed + 117;
          decodeCounter = loopStep % 128;
          if ((loopStep % 2 != 0 ? 0 : 1) != 1) {
            char encoded = table[index];
            char decoded;
            try {
              Object[] args = {(int) encoded};
              // Each reflected Method is cached under a fixed int key, so the class is loaded and
              // the method looked up only on the first miss for that key.
              Object method = Lookup.methodCache.get(1641158699);
              if (method == null) {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                char classKey = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
                int classLength = (byte) KeyEvent.getModifierMetaStateMask() + 28;
                float minVolume = AudioTrack.getMinVolume();
                method = ((Class) Lookup.loadClass(classKey, classLength,
                    (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1378))
                    .getMethod("d", int.class);
                Lookup.methodCache.put(1641158699, method);
              }
              decoded = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              // Reflective invoke wraps failures in a wrapper exception. Rethrowing the cause lets
              // the original exception reach the caller, and the wrapper is thrown only when it
              // has no cause.
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
            decodedTable[index] = decoded;
            index--;
          } else {
            char encoded = table[index];
            char decoded;
            try {
              Object[] args = {(int) encoded};
              Object method = Lookup.methodCache.get(1641158699);
              if (method == null) {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                method = ((Class) Lookup.loadClass((char) (1
                    - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                    26 - TextUtils.lastIndexOf("", '0', 0), 1378 - KeyEvent.getDeadChar(0, 0)))
                    .getMethod("d", int.class);
                Lookup.methodCache.put(1641158699, method);
              }
              decoded = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
            decodedTable[index] = decoded;
            index++;
          }
        }
        table = decodedTable;
      }
      // Only the requested slice is copied out, so later steps work on length chars and never
      // touch the rest of the table.
      char[] chars = new char[length];
      System.arraycopy(table, offset, chars, 0, length);
      // The steps run in a fixed order: table decode, slice, mask, rotate, reverse, shift.
      // Swapping any two would produce different text from the same inputs.
      if (flagBytes != null) {
        int flagStep = decodeSeed + 15;
        decodeCounter = flagStep % 128;
        char[] unmasked = new char[length];
        counter.position = 0;
        char previous = '\0';
        while (true) {
          if ((counter.position < length ? 12 : 32) != 12) {
            chars = unmasked;
            break;
          }
          int maskStep = decodeCounter + 95;
          decodeSeed = maskStep % 128;
          // A flag byte of 1 selects method "b". Any other value selects "a". Both receive the
          // current char first and the previous output char second, in that order.
          if (flagBytes[counter.position] == 1) {
            int position = counter.position;
            char current = chars[counter.position];
            char decoded;
            try {
              Object[] args = new Object[2];
              args[1] = (int) previous;
              args[0] = (int) current;
              Object method = Lookup.methodCache.get(1351367547);
              if (method == null) {
                method = ((Class) Lookup.loadClass((char) (View.MeasureSpec.makeMeasureSpec(0, 0)
                    + 48301), KeyEvent.keyCodeFromString("") + 33,
                    1592 - Drawable.resolveOpacity(0, 0))).getMethod("b", int.class, int.class);
                Lookup.methodCache.put(1351367547, method);
              }
              decoded = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
            unmasked[position] = decoded;
          } else {
            int position = counter.position;
            char current = chars[counter.position];
            char decoded;
            try {
              Object[] args = new Object[2];
              args[1] = (int) previous;
              args[0] = (int) current;
              Object method = Lookup.methodCache.get(1415100984);
              if (method == null) {
                char classKey = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
                float pointLength = PointF.length(0.0F, 0.0F);
                method = ((Class) Lookup.loadClass(classKey,
                    (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 39,
                    (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1440))
                    .getMethod("a", int.class, int.class);
                Lookup.methodCache.put(1415100984, method);
              }
              decoded = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
            unmasked[position] = decoded;
          }
          // The chaining uses the previous output char, not the previous input char. Positions
          // must therefore be processed left to right, and each result depends on all the ones
          // before it.
          previous = unmasked[counter.position];
          try {
            Object[] args = new Object[2];
            args[1] = counter;
            args[0] = counter;
            // The loop has no increment of its own. Only this reflective call can move
            // counter.position toward length, so without it the loop would never end.
            Object method = Lookup.methodCache.get(169816153);
            if (method == null) {
              long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
              Class counterClass = (Class) Lookup.loadClass((char) (34851
                  - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)),
                  (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 43,
                  (ViewConfiguration.getDoubleTapTimeout() >> 16) + 694);
              byte zero = (byte) 0;
              byte zeroCopy = (byte) zero;
              Object[] nameOut = new Object[1];
              decodeMethodName(zero, zeroCopy, (byte) zeroCopy, nameOut);
              method = counterClass.getMethod((String) nameOut[0], Object.class, Object.class);
              Lookup.methodCache.put(169816153, method);
            }
            ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
        }
      }
      // This test is true only for a positive rotation.
      if ((rotation > 0 ? 31 : 26) != 26) {
        char[] copy = new char[length];
        System.arraycopy(chars, 0, copy, 0, length);
        // Rotation moves the first rotation chars to the end. For example, length 5 and rotation 2
        // give head 3, so "abcde" becomes "cdeab". A rotation larger than length makes head
        // negative and the copies throw. A rotation of 0 skips this step.
        int head = length - rotation;
        System.arraycopy(copy, 0, chars, head, rotation);
        System.arraycopy(copy, rotation, chars, 0, head);
      }
      if ((reverse ? 96 : 61) != 61) {
        int reverseStep = decodeCounter + 13;
        decodeSeed = reverseStep % 128;
        char[] reversed;
        if ((reverseStep % 2 == 0 ? 77 : 4) != 77) {
          reversed = new char[length];
          counter.position = 0;
        } else {
          reversed = new char[length];
          counter.position = 1;
        }
        while ((counter.position < length ? 1 : 0) == 1) {
          // Reversal writes reversed[i] from chars[length - 1 - i]. For example, "abc" becomes
          // "cba".
          reversed[counter.position] = chars[length - counter.position - 1];
          counter.position++;
        }
        chars = reversed;
      }
      if (shift > 0) {
        int index = 0;
        while (true) {
          counter.position = index;
          if (counter.position >= length) {
            break;
          }
          // This subtracts params[2], the same value as shift, from every char. For example, 'd'
          // with shift 3 becomes 'a'. A shift of zero or less leaves the chars unchanged.
          chars[counter.position] = (char) (chars[counter.position] - params[2]);
          index = counter.position + 1;
        }
      }
      // The result is returned through out[0] rather than as a return value. Callers must pass an
      // array with at least one slot.
      out[0] = new String(chars);
    } catch (Throwable error) {
      // Every failure, including causes rethrown above, leaves through sneakyThrow. This is why
      // the signature needs no throws clause even though the body throws Throwable.
      throw sneakyThrow(error);
    }
  }
}
