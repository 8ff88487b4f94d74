/*
 * Defines a two-method Binder interface for calls that can cross process boundaries. The receiving
 * side extends Stub, whose onTransact turns each incoming transaction code into a call to
 * excuteFun or finishWebProcess. The calling side gets a Proxy that writes each call into a Parcel
 * and sends it through the remote IBinder. asInterface chooses between them, returning the local
 * object when the binder lives in the same process. When a transaction is not handled, Proxy
 * passes the call to a process-wide default implementation stored once through setDefaultImpl;
 * Default supplies a version that does nothing.
 */
package com.norteria.webgame;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface AppCallBackInterface extends IInterface {

    /**
    * Local-side IPC implementation stub class.
    */
    public static abstract class Stub extends Binder implements AppCallBackInterface {
        /**
         * Written as the interface token on every outgoing call and checked with enforceInterface
         * on receipt, so both sides must use the same string.
         */
        public static final String DESCRIPTOR = "com.norteria.webgame.AppCallBackInterface";
        /** Construct the stub and attach it to the interface. */
        public Stub() {
            // Registering this object under DESCRIPTOR lets queryLocalInterface find it, which is
            // how asInterface returns it directly to in-process callers instead of wrapping it in
            // a Proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
        * Cast an IBinder object into an com.norteria.webgame.AppCallBackInterface interface,
        * generating a proxy if needed.
        */
        public static AppCallBackInterface asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // A null or non-matching result means the binder belongs to another process (or
            // another interface), so a new Proxy is built on each such call rather than cached.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof AppCallBackInterface))) {
                return ((AppCallBackInterface) iin);
            }
            return new AppCallBackInterface.Stub.Proxy(obj);
        }

        public static AppCallBackInterface getDefaultImpl() {
            return AppCallBackInterface.Stub.Proxy.sDefaultImpl;
        }

        /**
         * Returns true only when it stores impl; a null impl, or any call after a default is
         * already set, leaves the stored value unchanged and returns false.
         */
        public static boolean setDefaultImpl(AppCallBackInterface impl) {
            // Only the first non-null implementation is kept.
            if (AppCallBackInterface.Stub.Proxy.sDefaultImpl == null && impl != null) {
                AppCallBackInterface.Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Codes run consecutively from FIRST_CALL_TRANSACTION, so excuteFun is
         * FIRST_CALL_TRANSACTION and finishWebProcess is FIRST_CALL_TRANSACTION + 1; Proxy and
         * onTransact must agree on both.
         */
        public static final int TRANSACTION_excuteFun = (android.os.IBinder.FIRST_CALL_TRANSACTION);
        public static final int TRANSACTION_finishWebProcess = (android.os.IBinder.FIRST_CALL_TRANSACTION +1);

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply,
                                  int flags) throws RemoteException {
            switch (code) {
                // Answers the framework's descriptor query, letting a client check which interface
                // this binder serves.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_excuteFun: {
                    // Rejects the call before any argument is read if the caller's interface token
                    // is not DESCRIPTOR.
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    // Arguments are read in the order Proxy wrote them, here a single string that
                    // may be null.
                    _arg0 = data.readString();
                    this.excuteFun(_arg0);
                    // Marks success so that readException on the calling side returns normally.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_finishWebProcess: {
                    data.enforceInterface(DESCRIPTOR);
                    this.finishWebProcess();
                    reply.writeNoException();
                    return true;
                }
            }
            // Codes not listed above go to Binder's own handling.
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements AppCallBackInterface {
            public IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            /**
             * Shared by every Proxy in the process; set only through setDefaultImpl and read
             * through getDefaultImpl.
             */
            public static AppCallBackInterface sDefaultImpl;

            @Override
            public void excuteFun(String s) throws RemoteException {
                // Both Parcels come from a pool and go back in the finally block, even if transact
                // throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(s);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_excuteFun, _data, _reply, 0);
                    // transact returns false when the remote side did not handle the code; the
                    // call then goes to the default implementation if one is set, and the reply is
                    // never read.
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().excuteFun(s);
                        return;
                    }
                    // Rethrows an exception the remote side wrote into the reply; returns normally
                    // if it wrote none.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void finishWebProcess() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Sends only the interface token, because finishWebProcess takes no arguments;
                    // flag 0 makes the call wait for the reply.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_finishWebProcess, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().finishWebProcess();
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    /** Default implementation that does nothing. */
    public static class Default implements AppCallBackInterface {
        /**
         * Has no binder of its own, so this object is meant for in-process use, such as the
         * setDefaultImpl fallback.
         */
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void excuteFun(java.lang.String s) throws RemoteException {
        }

        @Override
        public void finishWebProcess() throws RemoteException {
        }
    }
    /**
     * Through Proxy, both methods block until the remote side replies, because transact is called
     * with flag 0 rather than a one-way flag.
     */
    public void excuteFun(java.lang.String s) throws RemoteException;
    public void finishWebProcess() throws RemoteException;
}
