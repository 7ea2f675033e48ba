/*
 * Defines a Binder interface through which a client asks a download service to fetch chapters,
 * check whether one chapter is downloading, cancel every download and list what is in progress.
 * Stub is the service-side base: a service subclasses it, and onTransact unpacks each incoming
 * Parcel by transaction code and calls the matching method. asInterface gives a client either the
 * Stub itself, when the binder lives in the same process, or a Proxy that writes each call into a
 * Parcel and sends it through transact. Both sides must agree on the descriptor and codes and must
 * write and read arguments in the same order. Default is an implementation that does nothing.
 */
package net.bravelio.bible;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/*
Interface for the service to be sent to other clients.
*/

public interface DownloadInterface extends IInterface {

    public static abstract class Stub extends Binder implements DownloadInterface {
        /**
         * Token written at the head of every call and checked by enforceInterface; a client and a
         * service holding different strings reject each other's calls.
         */
        private static final String DESCRIPTOR = "net.bravelio.bible.DownloadInterface";

        /**
         * Codes start at FIRST_CALL_TRANSACTION and step by one. Changing an offset on one side
         * only would route calls to the wrong method.
         */
        static final int TRANSACTION_downloadChapters = Stub.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_isDownloadingChapter = Stub.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_cancelAllDownloads = Stub.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_getDownloadingChapters = Stub.FIRST_CALL_TRANSACTION + 3;


        public Stub() {
            // Registering this object under DESCRIPTOR lets queryLocalInterface in asInterface
            // return it directly within the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null. A local DownloadInterface is returned as it is, so in-process
         * calls skip Parcel copying. Any other binder, such as one from another process, is
         * wrapped in a new Proxy on each call.
         */
        public static DownloadInterface asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }

            android.os.IInterface iInterface = obj.queryLocalInterface(DESCRIPTOR);
            if (((iInterface != null) && (iInterface instanceof DownloadInterface))) {
                return ((DownloadInterface) iInterface);
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers the system's descriptor query without checking a token.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_downloadChapters: {
                    // enforceInterface throws SecurityException when the token is missing or
                    // differs, so a call from a client of another interface never reaches the
                    // method.
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    // The chapters arrive as a single string, read in the order the Proxy wrote
                    // it.
                    _arg0 = data.readString();
                    this.downloadChapters(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_isDownloadingChapter: {
                    data.enforceInterface(DESCRIPTOR);
                    // The read order, bookId then id, matches the write order in the Proxy.
                    int bookId = data.readInt();
                    int id = data.readInt();
                    boolean result = this.isDownloadingChapter(bookId, id);
                    reply.writeNoException();
                    // Booleans travel as an int, 1 for true and 0 for false; the Proxy treats any
                    // nonzero value as true.
                    reply.writeInt(((result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_cancelAllDownloads: {
                    data.enforceInterface(DESCRIPTOR);
                    this.cancelAllDownloads();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getDownloadingChapters:
                    data.enforceInterface(DESCRIPTOR);
                    List<String> list = this.getDownloadingChapters();
                    reply.writeNoException();
                    // The list is written with writeStringList and rebuilt in the Proxy by
                    // createStringArrayList.
                    reply.writeStringList(list);
                    return true;
            }
            // Unknown codes go to Binder's own handling, whose false return is what the Proxy sees
            // as _status.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Client side of a remote call. Each method obtains two Parcels, writes the token and
         * arguments, calls transact synchronously with flags 0, then reads back any exception and
         * the result. Both Parcels are recycled in finally, on early returns and thrown exceptions
         * as well.
         */
        private static class Proxy implements DownloadInterface {
            /**
             * Shared by every Proxy; set only through setDefaultImpl and used when the remote side
             * does not handle a call.
             */
            public static DownloadInterface sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returns the wrapped remote binder rather than this object.
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void downloadChapters(String chapters) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(chapters);
                    // transact returns false when the service did not handle the code. In that
                    // case, if a default implementation is set, the call runs on it locally
                    // instead.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_downloadChapters, _data, _reply, 0);
                    if (!_status && DownloadInterface.Stub.getDefaultImpl() != null) {
                        DownloadInterface.Stub.getDefaultImpl().downloadChapters(chapters);
                        return;
                    }
                    // Rethrows here any exception the service reported in its reply; after
                    // writeNoException it returns normally.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isDownloadingChapter(int bookId, int id) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(bookId);
                    _data.writeInt(id);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_isDownloadingChapter, _data, _reply, 0);
                    if (!_status && DownloadInterface.Stub.getDefaultImpl() != null) {
                        return DownloadInterface.Stub.getDefaultImpl().isDownloadingChapter(bookId, id);
                    }
                    _reply.readException();
                    // Any nonzero int reads as true.
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void cancelAllDownloads() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_cancelAllDownloads, _data, _reply, 0);
                    if (!_status && DownloadInterface.Stub.getDefaultImpl() != null) {
                        DownloadInterface.Stub.getDefaultImpl().cancelAllDownloads();
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public List<String> getDownloadingChapters() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getDownloadingChapters, _data, _reply, 0);
                    if (!_status && DownloadInterface.Stub.getDefaultImpl() != null) {
                        return DownloadInterface.Stub.getDefaultImpl().getDownloadingChapters();
                    }
                    _reply.readException();
                    // Builds a new ArrayList from the written list; a list written as null comes
                    // back as null.
                    return _reply.createStringArrayList();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Can succeed only once. A second call after a non-null default throws
         * IllegalStateException. A null impl returns false without storing anything, so a later
         * call can still set one.
         */
        public static boolean setDefaultImpl(DownloadInterface impl) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static DownloadInterface getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    /** No-op implementation. */
    class Default implements DownloadInterface {
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void cancelAllDownloads() throws RemoteException {
        }

        @Override
        public void downloadChapters(String chapters) throws RemoteException {
        }

        @Override
        public List<String> getDownloadingChapters() throws RemoteException {
            // Returns null rather than an empty list, so callers holding a Default have to handle
            // null.
            return null;
        }

        @Override
        public boolean isDownloadingChapter(int bookId, int id) throws RemoteException {
            return false;
        }
    }

    /**
     * Methods that clients call. Through a Proxy each can throw RemoteException, for example when
     * the service process has died.
     */
    void cancelAllDownloads() throws RemoteException;

    boolean isDownloadingChapter(int bookId, int id) throws RemoteException;

    void downloadChapters(String chapters) throws RemoteException;

    List<String> getDownloadingChapters() throws RemoteException;

}
